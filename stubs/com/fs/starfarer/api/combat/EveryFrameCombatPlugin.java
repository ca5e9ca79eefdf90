// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

import com.fs.starfarer.api.input.InputEventAPI;

import java.util.List;

public interface EveryFrameCombatPlugin {
    void advance(float amount, List<InputEventAPI> events);
    void init(CombatEngineAPI engine);
}
