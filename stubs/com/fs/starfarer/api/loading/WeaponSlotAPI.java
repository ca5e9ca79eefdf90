// Starsector API stand-in (the host game, not fetched): only what the mod calls.
package com.fs.starfarer.api.loading;

public interface WeaponSlotAPI {
    String getId();
    boolean isHardpoint();
}
