// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.campaign;

import java.awt.Color;
import java.util.List;

public interface LocationAPI {
    PlanetAPI addPlanet(String id, SectorEntityToken focus, String name, String type, float angle, float radius,
                        float orbitRadius, float orbitDays);
    SectorEntityToken addCustomEntity(String id, String name, String type, String factionId);
    void addEntity(SectorEntityToken entity);
    SectorEntityToken addTerrain(String terrainId, Object param);
    SectorEntityToken addRingBand(SectorEntityToken focus, String category, String key, float bandWidthInTexture,
                                  int bandIndex, Color color, float bandWidthInEngine, float middleRadius,
                                  float orbitDays, String terrainId, String optionalName);
    SectorEntityToken addAsteroidBelt(SectorEntityToken focus, int numAsteroids, float orbitRadius, float width,
                                      float minOrbitDays, float maxOrbitDays, String terrainId, String optionalName);
    void removeEntity(SectorEntityToken entity);
    List<SectorEntityToken> getAllEntities();
    SectorEntityToken getEntityById(String id);
}
