// LazyLib replacement (the library mod lw_lazylib, not fetched): written from the mod's calls, doing the real work.
package org.lazywizard.lazylib;

import com.fs.starfarer.api.combat.CombatEntityAPI;

import org.lwjgl.util.vector.Vector2f;

public class MathUtils {
    /** Edge to edge: the distance between the centres less both collision radii. */
    public static float getDistance(CombatEntityAPI a, CombatEntityAPI b) {
        return getDistance(a.getLocation(), b.getLocation()) - a.getCollisionRadius() - b.getCollisionRadius();
    }

    public static float getDistance(Vector2f a, Vector2f b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    /** The angle in degrees, within [0, 360). */
    public static float clampAngle(float angle) {
        return ((angle % 360f) + 360f) % 360f;
    }

    public static float getRandomNumberInRange(float min, float max) {
        return min + (float) Math.random() * (max - min);
    }

    /** The point at this angle (degrees) and radius from the centre; a null centre is the origin. */
    public static Vector2f getPointOnCircumference(Vector2f center, float radius, float angle) {
        double rad = Math.toRadians(angle);
        Vector2f point = new Vector2f((float) Math.cos(rad) * radius, (float) Math.sin(rad) * radius);
        return center == null ? point : Vector2f.add(center, point, point);
    }
}
