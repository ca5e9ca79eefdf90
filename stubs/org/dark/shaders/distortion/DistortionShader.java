// GraphicsLib stand-in (the renderer mod shaderLib, not rebuilt): keeps what it is set to and given, so a run can show it.
package org.dark.shaders.distortion;

import java.util.ArrayList;
import java.util.List;

public class DistortionShader {
    public static final List<DistortionAPI> DISTORTIONS = new ArrayList<>();

    public static void addDistortion(DistortionAPI distortion) {
        DISTORTIONS.add(distortion);
    }
}
