// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.campaign;

public interface PlanetAPI extends SectorEntityToken {
    PlanetSpecAPI getSpec();
    void applySpecChanges();
    void setSkipForJumpPointAutoGen(boolean skip);
}
