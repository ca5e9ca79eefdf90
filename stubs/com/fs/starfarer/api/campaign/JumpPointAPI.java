// Starsector API stand-in (the host game, not fetched): only what the mod calls.
package com.fs.starfarer.api.campaign;

public interface JumpPointAPI extends SectorEntityToken {
    void setRelatedPlanet(SectorEntityToken planet);
    void setStandardWormholeToHyperspaceVisual();
}
