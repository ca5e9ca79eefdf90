// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.graphics;

import java.awt.Color;

public interface SpriteAPI {
    void setColor(Color color);
    void setAlphaMult(float alphaMult);
}
