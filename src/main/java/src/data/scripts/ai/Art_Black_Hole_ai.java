/*
 * Missile AI wrapper that lets a nested missile AI steer the missile on every unpaused frame and,
 * every 0.1 seconds, pulses damage at nearby enemy ships. For each enemy within four collision
 * radii it finds an impact point on the target along a ray from the missile, then spawns an energy
 * EMP arc scaled by distance. Enemies within two radii also take direct energy damage first. The
 * interval timer is the only state carried between frames.
 */
package src.data.scripts.ai;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CollisionClass;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.DamageType;
import com.fs.starfarer.api.combat.MissileAIPlugin;
import com.fs.starfarer.api.combat.MissileAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.util.IntervalUtil;

import java.awt.Color;
import java.util.Iterator;
import java.util.List;

import org.lazywizard.lazylib.CollisionUtils;
import org.lazywizard.lazylib.MathUtils;
import org.lazywizard.lazylib.combat.AIUtils;
import org.lwjgl.util.vector.Vector2f;

public class Art_Black_Hole_ai implements MissileAIPlugin {

    private final MissileAPI missile;
    private final MissileAIPlugin missileAI;
    private final IntervalUtil intervalhit;

    public Art_Black_Hole_ai(final MissileAPI missile, final MissileAIPlugin ai, final ShipAPI launchingShip) {
        this.missile = missile;
        this.missileAI = ai;
        this.missile.setFromMissile(true);

        // A fixed 0.1 second interval gives about ten pulses per second regardless of frame rate.
        this.intervalhit = new IntervalUtil(0.1f, 0.1f);
    }

    @Override
    public void advance(float amount) {
        // Returning here while paused also freezes the nested AI and the interval timer.
        if (Global.getCombatEngine().isPaused()) {
            return;
        }

        // Update the nested AI plugin
        this.missileAI.advance(amount);

        this.intervalhit.advance(amount);
        if (!this.intervalhit.intervalElapsed()) {
            return;
        }

        CombatEngineAPI engine = Global.getCombatEngine();

        // The search radius is four collision radii, so a radius of 20 searches 80 units.
        List<ShipAPI> enemies = AIUtils.getNearbyEnemies(this.missile, this.missile.getCollisionRadius() * 4);
        Vector2f direction = new Vector2f(0f, 0f);
        Vector2f rayEnd = new Vector2f(0f, 0f);

        Iterator<ShipAPI> iter = enemies.iterator();

        while (iter.hasNext()) {
            ShipAPI target = iter.next();

            // Ships with no collision class or that are phased are skipped, so they get neither
            // damage nor arcs.
            if (target == null || target.getCollisionClass() == CollisionClass.NONE || target.isPhased()) {
                continue;
            }

            // Direction from the missile towards the target
            Vector2f.sub(target.getLocation(), this.missile.getLocation(), direction);
            direction.normalise();

            // Targets within twice the collision radius take direct damage
            if (MathUtils.getDistance(this.missile, target) < this.missile.getCollisionRadius() * 2) {
                // This ray runs one collision radius from the missile toward the target, and its
                // collision point on the target's bounds becomes the impact point.
                Vector2f.add(this.missile.getLocation(), new Vector2f(direction.getX() * this.missile.getCollisionRadius(), direction.getY() * this.missile.getCollisionRadius()), rayEnd);

                Vector2f loc;
                // Without exact bounds, the missile's own location is used as the impact point.
                if (target.getExactBounds() == null) {
                    loc = missile.getLocation();
                } else {
                    loc = CollisionUtils.getCollisionPoint(this.missile.getLocation(), rayEnd, target);
                }
                if (loc == null) {
                    // No collision point found, but the missile sits inside the target's bounds
                    if (CollisionUtils.isPointWithinBounds(this.missile.getLocation(), target)) {
                        loc = this.missile.getLocation();
                    }
                }

                // Damage equals the centre-to-centre distance, so a target 30 units away takes 30
                // energy damage plus 5 EMP, bypassing shields.
                final float damage = MathUtils.getDistance(this.missile.getLocation(), target.getLocation());
                // Any exception from these engine calls is caught so the remaining targets are
                // still processed.
                try {
                    engine.applyDamage(target, loc, damage, DamageType.ENERGY, 5f, true, true, this.missile.getSource());
                    engine.addSmoothParticle(loc, new Vector2f(), 50f, 1f, 0.6f, Color.WHITE);
                } catch (Exception ex) {
                }
            }

            // This second ray, four collision radii long, reaches as far as the enemy search and
            // gives the flash location for the arc.
            Vector2f.add(this.missile.getLocation(), new Vector2f(direction.getX() * this.missile.getCollisionRadius() * 4, direction.getY() * this.missile.getCollisionRadius() * 4), rayEnd);

            Vector2f loc;
            if (target.getExactBounds() == null) {
                loc = missile.getLocation();
            } else {
                loc = CollisionUtils.getCollisionPoint(this.missile.getLocation(), rayEnd, target);
            }
            if (loc == null) {
                // No collision point found, but the missile sits inside the target's bounds
                if (CollisionUtils.isPointWithinBounds(this.missile.getLocation(), target)) {
                    loc = this.missile.getLocation();
                }
            }

            // With a distance of 100, damage is 200, so the arc deals 100 energy damage and 200
            // EMP within a 100 unit maximum range.
            final float damage = 2 * MathUtils.getDistance(this.missile.getLocation(), target.getLocation());
            try {
                engine.spawnEmpArc(this.missile.getSource(), this.missile.getLocation(), target, target, DamageType.ENERGY, (damage / 2), damage, 100f, null, 20f, Color.WHITE, Color.BLACK);
                engine.addSmoothParticle(loc, new Vector2f(), 50f, 1f, 0.6f, Color.WHITE);
            } catch (Exception ex) {
            }
        }
    }
}
