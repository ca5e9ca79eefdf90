// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.impl.campaign.procgen;

public class StarSystemGenerator {
    public enum StarSystemType { SINGLE, NEBULA, DEEP_SPACE }
}
