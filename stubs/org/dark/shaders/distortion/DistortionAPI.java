// GraphicsLib stand-in (the renderer mod shaderLib, not rebuilt): keeps what it is set to and given, so a run can show it.
package org.dark.shaders.distortion;

public interface DistortionAPI {
}
