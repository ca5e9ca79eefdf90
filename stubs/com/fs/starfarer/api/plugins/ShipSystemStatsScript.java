// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.plugins;

import com.fs.starfarer.api.combat.MutableShipStatsAPI;

public interface ShipSystemStatsScript {
    enum State { IN, ACTIVE, OUT, COOLDOWN, IDLE }

    void apply(MutableShipStatsAPI stats, String id, State state, float effectLevel);
}
