// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.campaign;

import java.awt.Color;

public interface PlanetSpecAPI {
    void setGlowTexture(String texture);
    void setGlowColor(Color color);
    void setUseReverseLightForGlow(boolean reverse);
    void setAtmosphereThickness(float thickness);
    void setAtmosphereThicknessMin(float thickness);
    void setAtmosphereColor(Color color);
    void setCloudRotation(float rotation);
    void setPitch(float pitch);
    void setTilt(float tilt);
    void setPlanetColor(Color color);
}
