// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

import java.util.Collection;

public interface ShipVariantAPI {
    Collection<String> getHullMods();
    boolean isDHull();
}
