// GraphicsLib stand-in (the renderer mod shaderLib, not rebuilt): keeps what it is set to and given, so a run can show it.
package org.dark.shaders.distortion;

import org.lwjgl.util.vector.Vector2f;

public class RippleDistortion implements DistortionAPI {
    public final Vector2f location;
    public float size, intensity, frameRate, fadeInSize, fadeOutIntensity;

    public RippleDistortion(Vector2f location, Vector2f velocity) {
        this.location = new Vector2f(location);
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setFrameRate(float frameRate) {
        this.frameRate = frameRate;
    }

    public void fadeInSize(float time) {
        this.fadeInSize = time;
    }

    public void fadeOutIntensity(float time) {
        this.fadeOutIntensity = time;
    }
}
