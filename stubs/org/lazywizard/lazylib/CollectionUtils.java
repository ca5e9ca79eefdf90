// LazyLib replacement (the library mod lw_lazylib, not fetched): written from the mod's calls, doing the real work.
package org.lazywizard.lazylib;

import com.fs.starfarer.api.combat.CombatEntityAPI;

import java.util.Comparator;

import org.lwjgl.util.vector.Vector2f;

public class CollectionUtils {
    /** Orders entities nearest first from a point. */
    public static class SortEntitiesByDistance implements Comparator<CombatEntityAPI> {
        private final Vector2f location;

        public SortEntitiesByDistance(Vector2f location) {
            this.location = location;
        }

        @Override
        public int compare(CombatEntityAPI a, CombatEntityAPI b) {
            return Float.compare(MathUtils.getDistance(a.getLocation(), location), MathUtils.getDistance(b.getLocation(), location));
        }
    }
}
