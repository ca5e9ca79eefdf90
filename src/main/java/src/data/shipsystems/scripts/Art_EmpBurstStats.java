/*
 * Runs a ship system that, while active, releases an energy burst around the ship when it first
 * activates and once more after a frame-counted delay. The first activation also charges flux.
 * Each burst spawns light, ripple and explosion visuals and a sound. It then damages and pushes
 * enemy fighters and asteroids within half the burst radius, and turns nearby hostile projectiles
 * away. Missiles among them take energy and EMP damage, and other projectiles switch to the ship's
 * side. One timer per ship and system id lives in a map, and any state other than ACTIVE deletes
 * it, so the next activation starts over.
 */
package src.data.shipsystems.scripts;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.CombatEntityAPI;
import com.fs.starfarer.api.combat.DamageType;
import com.fs.starfarer.api.combat.DamagingProjectileAPI;
import com.fs.starfarer.api.combat.MissileAPI;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.impl.combat.BaseShipSystemScript;
import com.fs.starfarer.api.plugins.ShipSystemStatsScript;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dark.shaders.distortion.DistortionShader;
import org.dark.shaders.distortion.RippleDistortion;
import org.dark.shaders.light.LightShader;
import org.dark.shaders.light.StandardLight;
import org.lazywizard.lazylib.MathUtils;
import org.lazywizard.lazylib.VectorUtils;
import org.lazywizard.lazylib.combat.AIUtils;
import org.lazywizard.lazylib.combat.CombatUtils;
import org.lwjgl.util.vector.Vector2f;

public class Art_EmpBurstStats extends BaseShipSystemScript {

    public static final float EMPDAMAGE = 200F;
    public static final float DAMAGE = 50f;
    public static final int TIME = 70;
    public static final float NUMBERMAX = 2f;
    public static final float FLUX_COST = 0.15f;
    /**
     * Keyed by ship id plus system id, so several ships sharing this script instance keep separate
     * timers.
     */
    private final Map<String, Art_EndTimer> emptimer = new HashMap<>(50);

    private static final Color INNERCOLOR = new Color(20, 175, 20, 200),
    EXPLODECOLOR = new Color(75, 75, 200, 50),
    OUTERCOLOR = new Color(100, 255, 100, 255);

    private static final Vector2f ZERO = new Vector2f();
    private static final float powerEMP = 1f;

    @Override
    public void apply(MutableShipStatsAPI stats, String id, State state, float effectLevel) {
        if (!(stats.getEntity() instanceof ShipAPI)) {
            return;
        }
        ShipAPI ship = (ShipAPI) stats.getEntity();
        CombatEngineAPI engine = Global.getCombatEngine();
        if (engine == null || engine.isPaused()) {
            return;
        }

        // D-hull variants get no effect and pay no flux.
        if (ship.getVariant().isDHull()) {
            return;
        }
        String key = ship.getId() + "_" + id;
        if (state == State.ACTIVE) {//ON
            boolean justActivated = false;
            Art_EndTimer timer = emptimer.get(key);

            // No timer means this is the first ACTIVE frame since the last reset, so the flux is
            // charged here exactly once per activation.
            if (timer == null) {
                timer = new Art_EndTimer(TIME);
                emptimer.put(key, timer);
                justActivated = true;
                // Flux is 0.135 of base flux capacity, then modified by the phase cloak activation
                // cost bonus; a base capacity of 10000 gives 1350 before the bonus.
                ship.getFluxTracker().increaseFlux(ship.getMutableStats().getPhaseCloakActivationCostBonus().computeEffective(ship.getMutableStats().getFluxCapacity().getBaseValue() * FLUX_COST * 0.9f), true);

            }

            // Counts apply calls rather than seconds, so the delay depends on frame rate; the
            // first call already sets the count to 1.
            timer.advance();

            // The first burst fires on activation; isElapsed turns true on the 71st advance,
            // giving a second and last burst, since the timer then stops.
            if (timer.isElapsed() || justActivated) {
				//BLAST FORCE CALCULATION//
                //square root of the collision radius * 70
                float rangeEMP = (float) Math.sqrt(ship.getCollisionRadius()) * 70f;//radius emp blast
				//Create explosion visuals and sound
                engine.spawnExplosion(ship.getLocation(), ZERO, EXPLODECOLOR, rangeEMP, 0.5f);
                Global.getSoundPlayer().playSound("tachyon_lance_emp_impact", 1f, 2f, ship.getLocation(), ZERO);
                StandardLight light = new StandardLight(ship.getLocation(), ZERO, ZERO, null);//This is the tint in the explosion
                light.setColor(OUTERCOLOR);
                light.setSize(rangeEMP);
                light.setIntensity(1);
                light.fadeOut(0.5f);
                LightShader.addLight(light);
                RippleDistortion ripple = new RippleDistortion(ship.getLocation(), ZERO);
                ripple.setSize(rangeEMP);
                ripple.setIntensity(rangeEMP * 0.1f);
                ripple.setFrameRate(20f);
                ripple.fadeInSize(0.5f);
                ripple.fadeOutIntensity(0.5f);
                DistortionShader.addDistortion(ripple);

				//Hit enemy fighters, asteroids and projectiles within half the blast radius
                Iterator<ShipAPI> itership = AIUtils.getNearbyEnemies(ship, rangeEMP / 2f).iterator();
                Iterator<CombatEntityAPI> iterasteroid = CombatUtils.getAsteroidsWithinRange(ship.getLocation(), rangeEMP / 2f).iterator();

                List<DamagingProjectileAPI> listproj = CombatUtils.getProjectilesWithinRange(ship.getLocation(), rangeEMP / 2f);
                for (MissileAPI missile : AIUtils.getNearbyEnemyMissiles(ship, rangeEMP / 2f)) {
                    listproj.add(missile);
                }
                Iterator<DamagingProjectileAPI> iterproj = listproj.iterator();

                while (itership.hasNext()) {
                    ShipAPI targetship = itership.next();
                    if (targetship != null && targetship.isFighter()) {
                        engine.applyDamage(targetship, targetship.getLocation(), DAMAGE, DamageType.ENERGY, 0.0F, false, false, ship);
                        // Push strength falls with distance; at 175 with a range of 700 it is 1.5
                        // * 0.75 = 1.125.
                        CombatUtils.applyForce(targetship, VectorUtils.getDirectionalVector(ship.getLocation(), targetship.getLocation()), 1.5F * (1-MathUtils.getDistance(ship, targetship) / rangeEMP));
                        engine.addHitParticle(targetship.getLocation(), ship.getVelocity(), 3.0F, 1.0F, 0.5F, INNERCOLOR);
                    }
                }

                while (iterasteroid.hasNext()) {
                    CombatEntityAPI targetasteroid = iterasteroid.next();
                    if (targetasteroid == null) {
                        continue;
                    }
                    engine.applyDamage(targetasteroid, targetasteroid.getLocation(), DAMAGE, DamageType.ENERGY, 0.0F, false, false, ship);
                    CombatUtils.applyForce(targetasteroid, VectorUtils.getDirectionalVector(ship.getLocation(), targetasteroid.getLocation()), 1.5F * (1-MathUtils.getDistance(ship, targetasteroid) / rangeEMP));
                }

                while (iterproj.hasNext()) {
                    DamagingProjectileAPI thisProj = iterproj.next();
                    // Skips friendly projectiles, so the burst never reflects the ship's own
                    // shots.
                    if (thisProj == null || thisProj.getOwner() == ship.getOwner()) {
                        continue;
                    }
                    //turn the projectile to fly directly away from the ship
                    float returnAngle = VectorUtils.getAngle(ship.getLocation(), thisProj.getLocation());
                    // Keeps the projectile's speed but points it along the line from the ship
                    // through the projectile, so it flies straight outward.
                    thisProj.getVelocity().set(MathUtils.getPointOnCircumference(null, thisProj.getVelocity().length(), returnAngle));
                    thisProj.setFacing(returnAngle);
                    if (thisProj instanceof MissileAPI) {//MISSILES instead of other projectiles
                        engine.applyDamage(thisProj, thisProj.getLocation(), DAMAGE, DamageType.ENERGY, EMPDAMAGE, false, false, ship);
                        engine.addHitParticle(thisProj.getLocation(), ship.getVelocity(), 3.0F, 1.0F, 0.5F, INNERCOLOR);
                    } else {
                        thisProj.setOwner(ship.getOwner());//change ownership instead
                        thisProj.setSource(ship);
                    }
                }
            }

            //OFF - make timer start again
        } else {
            // Any non-ACTIVE state removes the timer, so a later activation counts as new and
            // bursts and charges flux again.
            emptimer.remove(key);
        }

    }

    // Elapses once after more than valuemax advances, then stays stopped
    class Art_EndTimer {

        /**
         * Counts advances since creation or the last elapse; it resets to 0 when valuemax is
         * passed.
         */
        private int value;
        private final int valuemax;
        /**
         * elapsed is a one-shot flag consumed by isElapsed; stopped freezes advance for good once
         * it has been read.
         */
        public boolean elapsed, stopped = false;

        public Art_EndTimer(int max) {
            value = 0;
            valuemax = max;
            elapsed = false;
        }

        public void advance() {
            if (stopped) {
                return;
            }
            value += 1;
            // The strict comparison means elapse happens on advance number valuemax + 1.
            if (value > valuemax) {
                elapsed = true;
                value = 0;
            }
        }

        /**
         * Reading a true result clears the flag and stops the timer, so it can return true only
         * once.
         */
        public boolean isElapsed() {
            if (elapsed) {
                elapsed = false;
                stopped = true;
                return true;
            }
            return false;
        }
    }
}
