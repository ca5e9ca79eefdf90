// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

import java.util.List;

import org.lwjgl.util.vector.Vector2f;

public interface ShipAPI extends CombatEntityAPI {
    enum HullSize { DEFAULT, FIGHTER, FRIGATE, DESTROYER, CRUISER, CAPITAL_SHIP }

    String getId();
    String getFleetMemberId();
    ShipAPI getShipTarget();
    Vector2f getMouseTarget();
    boolean isHulk();
    boolean isDrone();
    boolean isFighter();
    boolean isAlive();
    boolean isPhased();
    ShipVariantAPI getVariant();
    MutableShipStatsAPI getMutableStats();
    List<WeaponAPI> getAllWeapons();
    FluxTrackerAPI getFluxTracker();
    ShipSystemAPI getSystem();
}
