// LazyLib replacement (the library mod lw_lazylib, not fetched): written from the mod's calls, doing the real work.
package org.lazywizard.lazylib;

import org.lwjgl.util.vector.Vector2f;

public class VectorUtils {
    /** The angle in degrees from one point to another. */
    public static float getAngle(Vector2f from, Vector2f to) {
        return MathUtils.clampAngle((float) Math.toDegrees(Math.atan2(to.y - from.y, to.x - from.x)));
    }

    /** Rotates the vector by the angle in degrees into dest (a new vector if null). */
    public static Vector2f rotate(Vector2f vector, float angle, Vector2f dest) {
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        if (dest == null) {
            dest = new Vector2f();
        }
        dest.set(vector.x * cos - vector.y * sin, vector.x * sin + vector.y * cos);
        return dest;
    }

    /** The unit vector from one point towards another (zero if they are the same). */
    public static Vector2f getDirectionalVector(Vector2f from, Vector2f to) {
        Vector2f direction = Vector2f.sub(to, from, null);
        return direction.lengthSquared() > 0f ? direction.normalise(direction) : direction;
    }
}
