package src.data.hullmods;

import com.fs.starfarer.api.combat.BaseHullMod;
import com.fs.starfarer.api.combat.FluxTrackerAPI;
import com.fs.starfarer.api.combat.ShipAPI;

import java.awt.Color;

/**
 * Lotus Shield: its hits light the ship's OUTER decoration (see Art_LotusShieldEffect) while the shield holds.
 */
public class Art_LotusShield extends BaseHullMod {

    public static final Color VISUAL_SHIELD_COLOR = new Color(100, 255, 255);

    private static final float EMPTY_THRESHOLD = 0.6f;
    private static final float DHULL_SCALE = 0.5f;

    /**
     * 0 while the shield is out (ship dead, overloaded or venting, flux at the threshold), else lower as flux rises.
     */
    public static float shieldLevel(ShipAPI ship) {
        FluxTrackerAPI flux = ship.getFluxTracker();
        float threshold = EMPTY_THRESHOLD * getDModScale(ship);
        if (!ship.isAlive() || flux.isOverloadedOrVenting() || flux.getFluxLevel() >= threshold) {
            return 0f;
        }
        return 1f - flux.getFluxLevel() / threshold;
    }

    /**
     * 1 for a pristine hull, less for a D-hull, whose shield gives out sooner.
     */
    public static float getDModScale(ShipAPI ship) {
        return ship.getVariant().isDHull() ? DHULL_SCALE : 1f;
    }
}
