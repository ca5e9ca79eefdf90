/*
 * On each unpaused frame, draws a red glow at the beam weapon's muzzle and, once per 0.1-second
 * interval, adds flux to the ship the beam is damaging. The muzzle is the weapon location plus a
 * short offset rotated to the weapon's angle. An overloaded or venting ship below maximum flux
 * gets three times the weapon damage added to its current flux. Any other ship gets eight times
 * the damage as hard flux.
 */
package src.data.scripts.weapons;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.BeamAPI;
import com.fs.starfarer.api.combat.BeamEffectPlugin;
import com.fs.starfarer.api.combat.CollisionClass;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.FluxTrackerAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.util.IntervalUtil;

import java.awt.Color;

import org.lazywizard.lazylib.VectorUtils;
import org.lwjgl.util.vector.Vector2f;

public class Art_Overridebeameffect implements BeamEffectPlugin
{
	private static final Color     COLOR = new Color(255, 25, 25, 255);                             
	private final static float MUZZLE_OFFSET_HARDPOINT = 4f;  
	private final static float MUZZLE_OFFSET_TURRET = 7f;
	private static final Vector2f ZERO = new Vector2f();                 
	/**
	 * Minimum and maximum are both 0.1, so the flux step fires once every 0.1 seconds of combat
	 * time.
	 */
	private final IntervalUtil         interval                  = new IntervalUtil(.1f, .1f);
	 

	public Art_Overridebeameffect()
	{
		 
	}
	 
	public void advance(float amount, CombatEngineAPI engine, BeamAPI beam)
	{
		if (Global.getCombatEngine().isPaused()){return;}
	
		Vector2f origin = new Vector2f(beam.getWeapon().getLocation());
	
		//weapon muzzle
		final Vector2f offset = beam.getWeapon().getSlot().isHardpoint() ? new Vector2f(MUZZLE_OFFSET_HARDPOINT, 0f) : new Vector2f(MUZZLE_OFFSET_TURRET, 0f);
		// Rotating the (offset, 0) vector by the weapon angle points it along the barrel; at 90
		// degrees a turret's (7, 0) becomes (0, 7).
		VectorUtils.rotate(offset, beam.getWeapon().getCurrAngle(), offset);
		Vector2f.add(offset, origin, origin);
		
		//flux increase
		interval.advance(amount);
		float level = beam.getBrightness();
		ShipAPI shipdamaged = null;
		// Glow size scales with beam brightness: a fully on beam (brightness 1) gives size 100.
		Global.getCombatEngine().addHitParticle(origin, ZERO, level * 100, 0.2f,0.1f, COLOR);
		// Asteroids and anything that is not a ship are skipped, because the cast and flux tracker
		// below need a ship.
		if (interval.intervalElapsed() && beam.getDamageTarget() != null && !beam.getDamageTarget().getCollisionClass().equals(CollisionClass.ASTEROID) && beam.getDamageTarget() instanceof ShipAPI) {
			shipdamaged = (ShipAPI) beam.getDamageTarget();
			final float damage = beam.getWeapon().getDamage().getDamage();
			
			FluxTrackerAPI targetFlux = shipdamaged.getFluxTracker();
			// Example: with weapon damage 50, this branch adds 150 flux; the other branch adds 400
			// hard flux.
			if (targetFlux.isOverloadedOrVenting()) {
	            if(targetFlux.getMaxFlux()>targetFlux.getCurrFlux() ) {
	            	targetFlux.setCurrFlux(targetFlux.getCurrFlux()+damage*3f);
	            	} //end if max
		         	} //venting or overloaded
	                 else {
	                	 targetFlux.increaseFlux(damage*8f, true);
	                	 } // end else 
		}
	}
}
