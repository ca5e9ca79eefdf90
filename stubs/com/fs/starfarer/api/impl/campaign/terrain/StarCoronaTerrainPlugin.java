// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.impl.campaign.terrain;

import com.fs.starfarer.api.campaign.SectorEntityToken;

public class StarCoronaTerrainPlugin {
    private final SectorEntityToken entity;

    public StarCoronaTerrainPlugin(SectorEntityToken entity) {
        this.entity = entity;
    }

    public SectorEntityToken getEntity() {
        return entity;
    }
}
