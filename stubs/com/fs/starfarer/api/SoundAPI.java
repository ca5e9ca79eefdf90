// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api;

public interface SoundAPI {
}
