// LazyLib replacement (the library mod lw_lazylib, not fetched): written from the mod's calls, doing the real work.
package org.lazywizard.lazylib.combat;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CombatEntityAPI;
import com.fs.starfarer.api.combat.DamagingProjectileAPI;
import com.fs.starfarer.api.combat.MissileAPI;
import com.fs.starfarer.api.combat.ShipAPI;

import java.util.ArrayList;
import java.util.List;

import org.lazywizard.lazylib.MathUtils;
import org.lwjgl.util.vector.Vector2f;

/** An entity is within range of a point when its edge (centre less collision radius) is. */
public class CombatUtils {
    public static List<ShipAPI> getShipsWithinRange(Vector2f location, float range) {
        return withinRange(Global.getCombatEngine().getShips(), location, range);
    }

    public static List<CombatEntityAPI> getAsteroidsWithinRange(Vector2f location, float range) {
        return withinRange(Global.getCombatEngine().getAsteroids(), location, range);
    }

    /** Projectiles other than missiles; the list is the caller's to change. */
    public static List<DamagingProjectileAPI> getProjectilesWithinRange(Vector2f location, float range) {
        List<DamagingProjectileAPI> projectiles = withinRange(Global.getCombatEngine().getProjectiles(), location, range);
        projectiles.removeIf(projectile -> projectile instanceof MissileAPI);
        return projectiles;
    }

    /** Changes the entity's velocity by force over mass along the direction. */
    public static void applyForce(CombatEntityAPI entity, Vector2f direction, float force) {
        Vector2f push = new Vector2f(direction);
        if (push.lengthSquared() > 0f) {
            push.normalise();
        }
        push.scale(force / entity.getMass());
        Vector2f.add(entity.getVelocity(), push, entity.getVelocity());
    }

    private static <T extends CombatEntityAPI> List<T> withinRange(List<T> entities, Vector2f location, float range) {
        List<T> found = new ArrayList<>();
        for (T entity : entities) {
            if (MathUtils.getDistance(entity.getLocation(), location) - entity.getCollisionRadius() <= range) {
                found.add(entity);
            }
        }
        return found;
    }
}
