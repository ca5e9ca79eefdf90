// Starsector API stand-in (the host game, not fetched): only what the mod calls.
package com.fs.starfarer.api.campaign;

public interface PlanetAPI extends SectorEntityToken {
    PlanetSpecAPI getSpec();
    void applySpecChanges();
    void setSkipForJumpPointAutoGen(boolean skip);
}
