// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.campaign;

public interface JumpPointAPI extends SectorEntityToken {
    void setRelatedPlanet(SectorEntityToken planet);
    void setStandardWormholeToHyperspaceVisual();
}
