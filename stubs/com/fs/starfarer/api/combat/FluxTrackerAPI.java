// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

public interface FluxTrackerAPI {
    float getFluxLevel();
    float getCurrFlux();
    void setCurrFlux(float flux);
    float getMaxFlux();
    void increaseFlux(float amount, boolean hardFlux);
    boolean isOverloadedOrVenting();
}
