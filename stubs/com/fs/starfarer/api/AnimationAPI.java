// Starsector API stand-in (the host game, not fetched): only what the mod calls.
package com.fs.starfarer.api;

public interface AnimationAPI {
    void setFrame(int frame);
    void setAlphaMult(float alphaMult);
}
