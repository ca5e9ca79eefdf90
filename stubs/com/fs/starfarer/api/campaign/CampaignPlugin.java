// Starsector API stand-in (the host game, not fetched): only what the mod calls.
package com.fs.starfarer.api.campaign;

public interface CampaignPlugin {
    enum PickPriority { MOD_GENERAL, MOD_SPECIFIC }
}
