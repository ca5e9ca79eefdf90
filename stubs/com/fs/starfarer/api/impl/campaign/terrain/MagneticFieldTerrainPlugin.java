// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.impl.campaign.terrain;

import com.fs.starfarer.api.campaign.SectorEntityToken;

import java.awt.Color;

/**
 * This stub's constructor drops every argument, while the game's class keeps them as fields.
 */
public class MagneticFieldTerrainPlugin {
    public static class MagneticFieldParams {
        public MagneticFieldParams(float bandWidthInEngine, float middleRadius, SectorEntityToken relatedEntity,
                                   float innerRadius, float outerRadius, Color baseColor, float auroraFrequency,
                                   Color... auroraColors) {
        }
    }
}
