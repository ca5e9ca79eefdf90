// LazyLib replacement (the library mod lw_lazylib, not fetched): written from the mod's calls, doing the real work.
package org.lazywizard.lazylib.combat;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CombatEntityAPI;
import com.fs.starfarer.api.combat.MissileAPI;
import com.fs.starfarer.api.combat.ShipAPI;

import java.util.ArrayList;
import java.util.List;

import org.lazywizard.lazylib.MathUtils;

/** Enemies are ships (and missiles) of another owner; ships that are hulks are none. Ranges are edge to edge. */
public class AIUtils {
    public static List<ShipAPI> getNearbyEnemies(CombatEntityAPI entity, float range) {
        List<ShipAPI> enemies = new ArrayList<>();
        for (ShipAPI ship : Global.getCombatEngine().getShips()) {
            if (ship.getOwner() != entity.getOwner() && !ship.isHulk() && MathUtils.getDistance(entity, ship) <= range) {
                enemies.add(ship);
            }
        }
        return enemies;
    }

    public static List<MissileAPI> getNearbyEnemyMissiles(CombatEntityAPI entity, float range) {
        List<MissileAPI> missiles = new ArrayList<>();
        for (MissileAPI missile : Global.getCombatEngine().getMissiles()) {
            if (missile.getOwner() != entity.getOwner() && MathUtils.getDistance(entity, missile) <= range) {
                missiles.add(missile);
            }
        }
        return missiles;
    }
}
