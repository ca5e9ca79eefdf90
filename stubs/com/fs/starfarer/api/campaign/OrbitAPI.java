// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.campaign;

public interface OrbitAPI {
    SectorEntityToken getFocus();
}
