// Starsector API stand-in (the host game, not fetched): only what the mod calls.
package com.fs.starfarer.api.combat;

public interface MissileAPI extends DamagingProjectileAPI {
    boolean isFizzling();
    boolean isArmed();
    boolean isFading();
    void setFlightTime(float flightTime);
    void giveCommand(ShipCommand command);
    void setFromMissile(boolean fromMissile);
}
