// Starsector API stand-in (the host game, not fetched): only what the mod calls.
package com.fs.starfarer.api.plugins;

import com.fs.starfarer.api.combat.MutableShipStatsAPI;

public interface ShipSystemStatsScript {
    enum State { IN, ACTIVE, OUT, COOLDOWN, IDLE }

    void apply(MutableShipStatsAPI stats, String id, State state, float effectLevel);
}
