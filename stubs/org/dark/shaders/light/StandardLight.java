// GraphicsLib stand-in (the renderer mod shaderLib, not rebuilt): keeps what it is set to and given, so a run can show it.
package org.dark.shaders.light;

import com.fs.starfarer.api.combat.CombatEntityAPI;

import java.awt.Color;

import org.lwjgl.util.vector.Vector2f;

public class StandardLight implements LightAPI {
    public final Vector2f location;
    public Color color;
    public float size, intensity, fadeOut;

    public StandardLight(Vector2f location, Vector2f velocity, Vector2f offset, CombatEntityAPI attachedTo) {
        this.location = new Vector2f(location);
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void fadeOut(float time) {
        this.fadeOut = time;
    }
}
