// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.campaign;

public interface CampaignPlugin {
    enum PickPriority { MOD_GENERAL, MOD_SPECIFIC }
}
