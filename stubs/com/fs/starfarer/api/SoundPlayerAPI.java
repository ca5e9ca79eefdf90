// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api;

import org.lwjgl.util.vector.Vector2f;

public interface SoundPlayerAPI {
    SoundAPI playSound(String id, float pitch, float volume, Vector2f loc, Vector2f vel);
}
