// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.impl.campaign.procgen.StarSystemGenerator;

import org.lwjgl.util.vector.Vector2f;

public interface StarSystemAPI extends LocationAPI {
    Vector2f getLocation();
    void setType(StarSystemGenerator.StarSystemType type);
    void setBackgroundTextureFilename(String filename);
    PlanetAPI initStar(String id, String type, float radius, float coronaSize);
    PlanetAPI getStar();
    void setStar(PlanetAPI star);
    void initNonStarCenter();
    SectorEntityToken getCenter();
    void autogenerateHyperspaceJumpPoints(boolean gasGiants, boolean fringe);
}
