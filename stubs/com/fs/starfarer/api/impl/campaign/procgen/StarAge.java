// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.impl.campaign.procgen;

public enum StarAge { YOUNG, AVERAGE, OLD, ANY }
