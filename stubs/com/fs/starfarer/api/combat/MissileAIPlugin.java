// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

public interface MissileAIPlugin {
    void advance(float amount);
}
