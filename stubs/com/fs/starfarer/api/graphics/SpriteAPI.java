// Starsector API stand-in (the host game, not fetched): only what the mod calls.
package com.fs.starfarer.api.graphics;

import java.awt.Color;

public interface SpriteAPI {
    void setColor(Color color);
    void setAlphaMult(float alphaMult);
}
