// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

public interface MissileAPI extends DamagingProjectileAPI {
    boolean isFizzling();
    boolean isArmed();
    boolean isFading();
    void setFlightTime(float flightTime);
    void giveCommand(ShipCommand command);
    void setFromMissile(boolean fromMissile);
}
