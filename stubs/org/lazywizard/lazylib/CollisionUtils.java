// LazyLib replacement (the library mod lw_lazylib, not fetched): written from the mod's calls, doing the real work.
package org.lazywizard.lazylib;

import com.fs.starfarer.api.combat.BoundsAPI;
import com.fs.starfarer.api.combat.CombatEntityAPI;

import org.lwjgl.util.vector.Vector2f;

/** Works on the target's exact bounds: BoundsAPI's segments, in world coordinates. */
public class CollisionUtils {
    /** Where the line first crosses the target's bounds, nearest its start; null if it doesn't. */
    public static Vector2f getCollisionPoint(Vector2f lineStart, Vector2f lineEnd, CombatEntityAPI target) {
        Vector2f closest = null;
        for (BoundsAPI.SegmentAPI segment : target.getExactBounds().getSegments()) {
            Vector2f point = intersection(lineStart, lineEnd, segment.getP1(), segment.getP2());
            if (point != null && (closest == null
                    || MathUtils.getDistance(lineStart, point) < MathUtils.getDistance(lineStart, closest))) {
                closest = point;
            }
        }
        return closest;
    }

    /** Whether the point lies inside the polygon of the target's bounds (a ray crossing count). */
    public static boolean isPointWithinBounds(Vector2f point, CombatEntityAPI target) {
        boolean inside = false;
        for (BoundsAPI.SegmentAPI segment : target.getExactBounds().getSegments()) {
            Vector2f a = segment.getP1(), b = segment.getP2();
            if ((a.y > point.y) != (b.y > point.y) && point.x < a.x + (point.y - a.y) * (b.x - a.x) / (b.y - a.y)) {
                inside = !inside;
            }
        }
        return inside;
    }

    private static Vector2f intersection(Vector2f a, Vector2f b, Vector2f c, Vector2f d) {
        float denominator = (b.x - a.x) * (d.y - c.y) - (b.y - a.y) * (d.x - c.x);
        if (denominator == 0f) {
            return null;
        }
        float t = ((c.x - a.x) * (d.y - c.y) - (c.y - a.y) * (d.x - c.x)) / denominator;
        float u = ((c.x - a.x) * (b.y - a.y) - (c.y - a.y) * (b.x - a.x)) / denominator;
        if (t < 0f || t > 1f || u < 0f || u > 1f) {
            return null;
        }
        return new Vector2f(a.x + t * (b.x - a.x), a.y + t * (b.y - a.y));
    }
}
