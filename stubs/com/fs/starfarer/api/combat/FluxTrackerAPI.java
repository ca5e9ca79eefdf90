// Starsector API stand-in (the host game, not fetched): only what the mod calls.
package com.fs.starfarer.api.combat;

public interface FluxTrackerAPI {
    float getFluxLevel();
    float getCurrFlux();
    void setCurrFlux(float flux);
    float getMaxFlux();
    void increaseFlux(float amount, boolean hardFlux);
    boolean isOverloadedOrVenting();
}
