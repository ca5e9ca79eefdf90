// Starsector API stand-in (the host game, not fetched): only what the mod calls.
package com.fs.starfarer.api.combat;

import com.fs.starfarer.api.input.InputEventAPI;

import java.util.List;

public class BaseEveryFrameCombatPlugin implements EveryFrameCombatPlugin {
    public void advance(float amount, List<InputEventAPI> events) {
    }

    public void init(CombatEngineAPI engine) {
    }
}
