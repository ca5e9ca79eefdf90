// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api;

public interface SettingsAPI {
    String getSpriteName(String category, String id);
}
