// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.input;

public interface InputEventAPI {
}
