package src.data.scripts.ai;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CombatEntityAPI;
import com.fs.starfarer.api.combat.GuidedMissileAI;
import com.fs.starfarer.api.combat.MissileAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.ShipCommand;

import java.awt.Color;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.lazywizard.lazylib.CollectionUtils;
import org.lazywizard.lazylib.MathUtils;
import org.lazywizard.lazylib.VectorUtils;
import org.lazywizard.lazylib.combat.CombatUtils;
import org.lwjgl.util.vector.Vector2f;

/**
 * A simple missile AI that aims at a valid target for a short time, then
 * accelerates straight ahead.
 */
public class Art_Sting_ai extends Art_MissileStuff implements GuidedMissileAI {

    private final MissileAPI missile;
    private CombatEntityAPI target;
    /**
     * Aiming time in seconds. advance counts it down by the frame time.
     */
    private float timeout = 1f;

    public Art_Sting_ai(final MissileAPI missile, final ShipAPI launchingShip) {
        this.missile = missile;

        // If we have a target (likely if player launched)
        if (launchingShip.getShipTarget() != null && !launchingShip.getShipTarget().isHulk() && launchingShip.getShipTarget().getOwner() != launchingShip.getOwner()) {
            this.target = launchingShip.getShipTarget();
        }

        if (this.target == null) {
            // Otherwise it checks ships within 200 units of the mouse target, nearest first. It
            // takes the first that is hostile, not a hulk, and not a drone or fighter.
            List<ShipAPI> directTargets = CombatUtils.getShipsWithinRange(launchingShip.getMouseTarget(), 200f);
            if (!directTargets.isEmpty()) {
                Collections.sort(directTargets, new CollectionUtils.SortEntitiesByDistance(launchingShip.getMouseTarget()));

                ListIterator<ShipAPI> iter = directTargets.listIterator();
                while (iter.hasNext()) {
                    ShipAPI candidate = iter.next();

                    // Skip hulks, friendly ships, drones and fighters
                    if (candidate.isHulk() || candidate.getOwner() == launchingShip.getOwner() || candidate.isDrone() || candidate.isFighter()) {
                        continue;
                    }

                    setTarget(candidate);
                    break;
                }
            }
        }

        // Nothing from player, find something automatically
        if (this.target == null) {
            // This can still leave the target null. advance retries the search while aiming.
            setTarget(findBestTarget(missile));
        }
    }

    @Override
    public void advance(final float amount) {
        // Remove the missile once it fizzles, fades, is disarmed or has lost half its hitpoints
        if (missile.isFizzling() || !missile.isArmed() || missile.isFading() || (this.missile.getMaxHitpoints() / 2f > this.missile.getHitpoints())) {
            Vector2f zero = new Vector2f();
            Global.getCombatEngine().addSmoothParticle(missile.getLocation(), zero, 15f, 0.5f, 1f, Color.DARK_GRAY);
            Global.getCombatEngine().addSmoothParticle(missile.getLocation(), zero, 5f, 0.5f, 1f, Color.GRAY);
            Global.getCombatEngine().removeEntity(missile);
            return;
        }

        // During the first second it only turns. Flight time is held at 0 so the aiming phase does
        // not count toward its flight.
        if (this.timeout > 0) {
            missile.setFlightTime(0);
            this.timeout -= amount;

            // The null check must come first so the later checks never call getOwner on null.
            if (target == null || (target instanceof ShipAPI && ((ShipAPI) target).isHulk()) || missile.getOwner() == target.getOwner() || !Global.getCombatEngine().isEntityInPlay(target)) {
                setTarget(findBestTarget(missile));

                if (target == null) {
                    // With no target, it holds the launcher's facing. The source may be absent.
                    if (missile.getSource() != null) {
                        missile.setFacing(missile.getSource().getFacing());
                    }

                    return;
                }
            }

            // Adds up to 10 degrees of jitter either way, wrapped by the clamp. For example, a
            // bearing of 355 plus 8 becomes 3.
            float courseCorrectingAngle = MathUtils.clampAngle(VectorUtils.getAngle(missile.getLocation(), target.getLocation()) + MathUtils.getRandomNumberInRange(-10f, 10f));
            missile.setFacing(courseCorrectingAngle);
        } else {
            // After aiming, it no longer steers and only thrusts along its last facing.
            missile.giveCommand(ShipCommand.ACCELERATE);
        }
    }

    /**
     * The CombatEntityAPI this missile has targeted, if any.
     *
     * @return the current target, or null
     */
    public CombatEntityAPI getTarget() {
        return this.target;
    }

    /**
     * Sets the target for this missile. It can be a ship, asteroid or missile.
     *
     * @param target the new target
     */
    public final void setTarget(final CombatEntityAPI target) {
        this.target = target;
    }
}
