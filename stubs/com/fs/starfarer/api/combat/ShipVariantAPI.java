// Starsector API stand-in (the host game, not fetched): only what the mod calls.
package com.fs.starfarer.api.combat;

import java.util.Collection;

public interface ShipVariantAPI {
    Collection<String> getHullMods();
    boolean isDHull();
}
