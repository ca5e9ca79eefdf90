/*
 * Missile AI that accelerates the missile every frame. It removes the missile with a cyan and
 * white flash once it fizzles, fades, is disarmed, or drops below half of its hitpoints counted
 * after a fixed offset.
 */
package src.data.scripts.ai;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.MissileAIPlugin;
import com.fs.starfarer.api.combat.MissileAPI;
import com.fs.starfarer.api.combat.ShipCommand;

import java.awt.Color;

import org.lwjgl.util.vector.Vector2f;

public class Art_Stukov_Huge_ai implements MissileAIPlugin {

    /**
     * This offset is subtracted from both current and maximum hitpoints. With a maximum of 1200,
     * the real pool is 200, and removal starts when hitpoints fall below 1100.
     */
    private final int fakeHitpoint = 1000;
    private final MissileAPI missile;

    public Art_Stukov_Huge_ai(final MissileAPI missile) {
        this.missile = missile;
    }

    @Override
    public void advance(float amount) {
        // Remove the missile once it fizzles, fades, is disarmed or has lost half of its real hitpoints
        if (missile.isFizzling() || !missile.isArmed() || missile.isFading() || ((this.missile.getMaxHitpoints() - fakeHitpoint) / 2f > this.missile.getHitpoints() - fakeHitpoint)) {
            Vector2f zero = new Vector2f();
            Global.getCombatEngine().addSmoothParticle(missile.getLocation(), zero, 150f, 0.5f, 1f, Color.cyan);
            Global.getCombatEngine().addSmoothParticle(missile.getLocation(), zero, 50f, 0.5f, 1f, Color.WHITE);
            Global.getCombatEngine().removeEntity(missile);
            return;
        }

        // Accelerate
        missile.giveCommand(ShipCommand.ACCELERATE);
    }
}
