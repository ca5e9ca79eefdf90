// Starsector API stand-in (the host game, not fetched): only what the mod calls.
package com.fs.starfarer.api.impl.campaign.procgen;

public class StarSystemGenerator {
    public enum StarSystemType { SINGLE, NEBULA, DEEP_SPACE }
}
