// Starsector API stand-in (the host game, not fetched): only what the mod calls.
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
