// GraphicsLib stand-in (the renderer mod shaderLib, not rebuilt): keeps what it is set to and given, so a run can show it.
package org.dark.shaders.light;

import java.util.ArrayList;
import java.util.List;

public class LightShader {
    public static final List<LightAPI> LIGHTS = new ArrayList<>();

    public static void addLight(LightAPI light) {
        LIGHTS.add(light);
    }
}
