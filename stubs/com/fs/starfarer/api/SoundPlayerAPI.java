// Starsector API stand-in (the host game, not fetched): only what the mod calls.
package com.fs.starfarer.api;

import org.lwjgl.util.vector.Vector2f;

public interface SoundPlayerAPI {
    SoundAPI playSound(String id, float pitch, float volume, Vector2f loc, Vector2f vel);
}
