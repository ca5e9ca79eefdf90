package src.data.scripts.ai;

import com.fs.starfarer.api.combat.MissileAIPlugin;
import com.fs.starfarer.api.combat.MissileAPI;
import com.fs.starfarer.api.combat.ShipAPI;

import org.lazywizard.lazylib.MathUtils;
import org.lazywizard.lazylib.combat.AIUtils;

/**
 * What the mod's missile AIs share.
 */
public abstract class Art_MissileStuff implements MissileAIPlugin {

    /**
     * The enemy ship nearest the missile, skipping hulks, drones and fighters; null when there is none.
     */
    protected ShipAPI findBestTarget(MissileAPI missile) {
        ShipAPI best = null;
        float bestDistance = Float.MAX_VALUE;
        for (ShipAPI ship : AIUtils.getNearbyEnemies(missile, Float.MAX_VALUE)) {
            if (ship.isDrone() || ship.isFighter()) {
                continue;
            }
            float distance = MathUtils.getDistance(missile, ship);
            if (distance < bestDistance) {
                best = ship;
                bestDistance = distance;
            }
        }
        return best;
    }
}
