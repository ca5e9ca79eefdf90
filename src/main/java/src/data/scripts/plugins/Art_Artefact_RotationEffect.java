/*
 * Turns an artefact weapon part on each unpaused frame while its ship is not a hulk, at a rate and
 * direction chosen by weapon size. A counter that rises during the ship system's charge-up adds to
 * the rate for small and medium parts. Medium parts also turn the whole ship to the negated angle.
 */
package src.data.scripts.plugins;

import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.EveryFrameWeaponEffectPlugin;
import com.fs.starfarer.api.combat.ShipSystemAPI;
import com.fs.starfarer.api.combat.WeaponAPI;

/**
 * for making artefact parts turn in a repetitive fashion
 */
public class Art_Artefact_RotationEffect implements EveryFrameWeaponEffectPlugin {
    private final float degrees_per_second = 4.8f;
    private float angle = 0.0f;
    private int chargeLevel = 0;

    @Override
    public void advance(float amount, CombatEngineAPI engine, WeaponAPI weapon) {
        if (engine.isPaused())
            return;

        if (weapon.getShip().isHulk())
            return;

        ShipSystemAPI system = weapon.getShip().getSystem();
        if (system.isChargedown()) {
            // The compound assignment casts back to int, so 3 becomes 2.8 and truncates to 2: the
            // counter drops by one per frame and stops at zero.
            if (chargeLevel > 0) chargeLevel -= 0.2;
        } else if (system.isChargeup()) chargeLevel++;

        float direction;
        switch (weapon.getSize()) {
            case SMALL -> {
                direction = -1.0f;
                angle = normalizeAngle(angle + amount * direction * (degrees_per_second + chargeLevel));
            }
            case MEDIUM -> {
                direction = 1.0f;
                angle = normalizeAngle(angle + amount * direction * (degrees_per_second + chargeLevel));

                weapon.getShip().setFacing(-angle);
            }
            case LARGE -> {
                direction = 1.0f;
                angle = normalizeAngle(angle + amount * direction * degrees_per_second / 2);
            }
        }

        weapon.setCurrAngle(angle);
    }

    /**
     * Wraps any angle into [0, 360): -10 % 360 is -10, plus 360 is 350, and the last modulo keeps
     * 350; 370 gives 10.
     */
    public static float normalizeAngle(float angle) {
        return ((angle % 360) + 360) % 360;
    }
}
