// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.loading;

public interface WeaponSlotAPI {
    String getId();
    boolean isHardpoint();
}
