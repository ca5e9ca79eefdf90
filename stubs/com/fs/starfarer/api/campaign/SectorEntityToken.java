// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.campaign;

public interface SectorEntityToken {
    float getRadius();
    void setCircularOrbit(SectorEntityToken focus, float angle, float orbitRadius, float orbitDays);
    void setCircularOrbitPointingDown(SectorEntityToken focus, float angle, float orbitRadius, float orbitDays);
    void setOrbit(OrbitAPI orbit);
    SectorEntityToken getOrbitFocus();
    void addTag(String tag);
    void setInteractionImage(String category, String key);
}
