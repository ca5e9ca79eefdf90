// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

import com.fs.starfarer.api.input.InputEventAPI;

import java.util.List;

public class BaseEveryFrameCombatPlugin implements EveryFrameCombatPlugin {
    public void advance(float amount, List<InputEventAPI> events) {
    }

    public void init(CombatEngineAPI engine) {
    }
}
