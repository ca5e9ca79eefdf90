// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.util;

import com.fs.starfarer.api.campaign.LocationAPI;
import com.fs.starfarer.api.campaign.PlanetAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.impl.campaign.procgen.StarAge;
import com.fs.starfarer.api.impl.campaign.terrain.StarCoronaTerrainPlugin;

import game.Campaign;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Misc {
    /** Reads the image from the mod's folder (the working directory here) and adds it as nebula terrain. */
    public static SectorEntityToken addNebulaFromPNG(String image, float centerX, float centerY, LocationAPI location,
                                                     String category, String key, int tilesWide, int tilesHigh,
                                                     StarAge age) {
        try {
            BufferedImage png = ImageIO.read(new File(image));
            return location.addTerrain("nebula", png.getWidth() + "x" + png.getHeight() + " px from " + image + ", " + age);
        } catch (IOException e) {
            throw new RuntimeException("Could not read " + image, e);
        }
    }

    /** The "star_corona" terrain whose param is this star, in the star's own system; null if there is none. */
    public static StarCoronaTerrainPlugin getCoronaFor(PlanetAPI star) {
        for (SectorEntityToken entity : ((Campaign.Token) star).system.getAllEntities()) {
            Campaign.Token terrain = (Campaign.Token) entity;
            if ("star_corona".equals(terrain.kind) && terrain.param == star) {
                return new StarCoronaTerrainPlugin(terrain);
            }
        }
        return null;
    }
}
