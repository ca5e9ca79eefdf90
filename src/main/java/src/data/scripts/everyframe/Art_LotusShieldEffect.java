/*
 * Every combat frame, this plugin watches projectiles and beams that hit ships carrying the
 * Art_LotusShield hull mod. It turns each hit into a fading cyan glow on the ship's "OUTER" slot
 * weapon, and projectile hits also play a sound and throw particles. All state lives in a
 * LocalData object that init stores in the engine's custom data, so init must run before advance
 * reads it. advance keeps each projectile's damage until it lands, registers lit beams and
 * refreshes one LotusHit per ship. shieldOn then fades or ends those records and queues finished
 * overlays, and shieldOff hides queued overlays whose ship has no record left.
 */
package src.data.scripts.everyframe;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.BaseEveryFrameCombatPlugin;
import com.fs.starfarer.api.combat.BeamAPI;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.DamageType;
import com.fs.starfarer.api.combat.DamagingProjectileAPI;
import com.fs.starfarer.api.combat.MissileAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.api.input.InputEventAPI;

import java.awt.Color;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lazywizard.lazylib.VectorUtils;
import org.lwjgl.util.vector.Vector2f;

import src.data.hullmods.Art_LotusShield;

public class Art_LotusShieldEffect extends BaseEveryFrameCombatPlugin {

	private static final String HULL_MOD_ID = "Art_LotusShield";
	private static final String DATA_KEY = "Art_LotusShieldEffect";
	public static final Vector2f ZERO = new Vector2f(0, 0);
	/**
	 * Tint set on the overlay sprite for as long as a hit record keeps it lit.
	 */
	public static final Color HIT_SHIELD_COLOR = new Color(0, 255, 255);

	private static final class LocalData {

		/**
		 * Beams seen with positive brightness, held until they fade out.
		 */
		final Set<BeamAPI> beams = new LinkedHashSet<>(200);
		/**
		 * At most one glow record per ship; a new hit refreshes the record rather than adding a
		 * second one.
		 */
		final Map<ShipAPI, LotusHit> hits = new LinkedHashMap<>(200);
		/**
		 * Overlay weapons waiting for shieldOff to hide them.
		 */
		final Set<WeaponAPI> shieldDisable = new LinkedHashSet<>(50);
		/**
		 * Projectile mapped to the highest damage sampled before it landed, used as its hit
		 * strength.
		 */
		final Map<DamagingProjectileAPI, Float> projectiles = new LinkedHashMap<>(2000);
	}

	/**
	 * The glow ends once life, in seconds since the latest refresh, reaches lifetime.
	 */
	private static final class LotusHit {

		float intensity = 0f;
		float life = 0f;
		float lifetime = 0f;
		WeaponAPI shield;

		private LotusHit(float lifetime, float intensity, WeaponAPI shield) {
			this.lifetime = lifetime;
			this.intensity = intensity;
			this.shield = shield;
		}
	}

	public Art_LotusShieldEffect() {
	}

	@Override
	public void advance(float amount, List<InputEventAPI> events) {
		CombatEngineAPI engine = Global.getCombatEngine();

		if (engine.isPaused()) {
			return;
		}

		// The cast relies on init having stored LocalData under DATA_KEY; without it, reading hits
		// throws.
		LocalData localData = (LocalData) engine.getCustomData().get(DATA_KEY);
		Map<ShipAPI, LotusHit> hits = localData.hits;

		// With no ship carrying the hull mod, all tracking is skipped for the frame.
		int objectCount = 0;
		List<ShipAPI> ships = engine.getShips();
		int listSize = ships.size();
		for (int i = 0; i < listSize; i++) {
			ShipAPI ship = ships.get(i);
			if (ship.getVariant().getHullMods().contains(HULL_MOD_ID)) {
				objectCount++;
			}
		}
		if (objectCount <= 0) {
			return;
		}

		Set<BeamAPI> beams = localData.beams;
		Map<DamagingProjectileAPI, Float> projectiles = localData.projectiles;

		List<DamagingProjectileAPI> allProjectiles = engine.getProjectiles();
		listSize = allProjectiles.size();
		for (int i = 0; i < listSize; i++) {
			DamagingProjectileAPI proj = allProjectiles.get(i);
			// Only projectiles that have not yet dealt damage are recorded, so the stored value
			// comes from before impact.
			if (!proj.didDamage() && !projectiles.containsKey(proj)) {
				projectiles.put(proj, proj.getDamageAmount());
			}
		}

		Iterator<Map.Entry<DamagingProjectileAPI, Float>> iter1 = projectiles.entrySet().iterator();
		while (iter1.hasNext()) {
			Map.Entry<DamagingProjectileAPI, Float> entry = iter1.next();
			DamagingProjectileAPI proj = entry.getKey();
			float baseDamage = entry.getValue();
			// On about one frame in five, the stored damage is raised to the current amount if
			// that is larger, so the map keeps a running maximum.
			if (Math.random() > 0.8) {
				entry.setValue(Math.max(baseDamage, proj.getDamageAmount()));
			}
			if (proj.didDamage()) {
				if (proj.getDamageTarget() instanceof ShipAPI) {
					ShipAPI ship = (ShipAPI) proj.getDamageTarget();

					if (ship.getVariant().getHullMods().contains(HULL_MOD_ID)) {

						// A shield level of zero or less means the hit makes no glow, sound or
						// particles.
						float damageReduction = Art_LotusShield.shieldLevel(ship);

						if (damageReduction > 0) {
							// Example: a 100 damage kinetic shot gives damage 125 here and
							// soundDamage 150 below, which picks the solid sound.
							float damage = baseDamage;
							if (proj.getDamageType() == DamageType.KINETIC) {
								damage *= 1.25f;
							}
							if (proj.getDamageType() == DamageType.HIGH_EXPLOSIVE) {
								damage *= 0.9f;
							}
							if (proj.getDamageType() == DamageType.FRAGMENTATION) {
								damage *= 0.63f;
							}

							float soundDamage = baseDamage;
							if (proj.getDamageType() == DamageType.KINETIC) {
								soundDamage *= 1.5f;
							}
							if (proj.getDamageType() == DamageType.HIGH_EXPLOSIVE) {
								soundDamage *= 0.67f;
							}
							if (proj.getDamageType() == DamageType.FRAGMENTATION) {
								soundDamage *= 0.4f;
							}

							float fader = 1f; //Weakens hits from projectiles that travelled past their weapon's range
							if (!(proj instanceof MissileAPI)) {
								if (proj.getWeapon() != null) {
									// Example: with range 600 and speed 600, the range is reached
									// after 1s and the fade window is 400/600 ≈ 0.667. At an
									// elapsed time of 1.333 the overshoot is 0.333, so fader = 1 −
									// 0.333/0.667 = 0.5. The fader never drops below 0.25, and
									// missiles or shots without a weapon keep 1.
									fader = Math.max(1f - Math.max((proj.getElapsed() / (proj.getWeapon().getRange() / proj.getWeapon().getProjectileSpeed()) - 1f), 0f) / (400f / proj.getWeapon().getProjectileSpeed()), 0.25f);
								}
							}

							// The ship's shield damage-taken multiplier also scales the glow
							// strength.
							float factor = ship.getMutableStats().getShieldDamageTakenMult().getModifiedValue();
							damage *= fader * factor;

							float volume = 0.7f;

							if (soundDamage >= 200f) {
								Global.getSoundPlayer().playSound("hit_shield_heavy_energy", 1f, volume, proj.getLocation(), ship.getVelocity());
							} else if (soundDamage >= 70f) {
								Global.getSoundPlayer().playSound("hit_shield_solid_energy", 1f, volume, proj.getLocation(), ship.getVelocity());
							} else {
								// Light hits scale the volume as 0.7 × soundDamage / 70, clamped
								// to 0.35..1; a soundDamage of 35 gives 0.35.
								volume *= soundDamage;
								volume /= 70f;
								volume = Math.min(volume, 1f);
								volume = Math.max(volume, 0.35f);
								Global.getSoundPlayer().playSound("hit_shield_light_energy", 1f, volume, proj.getLocation(), ship.getVelocity());
							}

							// Example: damage 81 gives lifetime 3, size ≈ 149 and so 7 particles,
							// and intensity ≈ 1.49 × shield level.
							if (damage > 25f) {

								float lifetime = (float) Math.pow(damage, 0.25);
								float size = (float) Math.pow(damage, 0.33) * 35f;
								float intensity = (float) Math.pow(damage, 0.33) * 0.35f * damageReduction;

								// A repeat hit restarts the fade and keeps the larger lifetime and
								// intensity.
								LotusHit existingHit = hits.get(ship);
								if (existingHit == null) {

									WeaponAPI shield = null;

									List<WeaponAPI> weapons = ship.getAllWeapons();
									for (WeaponAPI weapon : weapons) {
										// Only the first weapon in slot "OUTER" is used. A ship
										// without one gets no record, but the sound and particles
										// still play.
										if (weapon.getSlot().getId().equals("OUTER")) {
											shield = weapon;
											break;
										}
									}

									if (shield != null) {
										hits.put(ship, new LotusHit(lifetime, intensity, shield));
									}

								} else {
									if (existingHit.lifetime < lifetime) {
										existingHit.lifetime = lifetime;
									}
									existingHit.life = 0f;
									if (existingHit.intensity < intensity) {
										existingHit.intensity = intensity;
									}
								}

								Vector2f tempVec = new Vector2f();
								float baseAngle = VectorUtils.getAngle(ship.getLocation(), proj.getLocation());

								for (int i = 0, limit = (int) size / 20; i < limit; i++) {

									tempVec.set(intensity * 50f * ((float) Math.random() + 1f), 0);
									// Particles spread ±112.5 degrees around the direction from
									// the ship's centre to the impact, with the angle wrapped into
									// 0..360.
									float angle = baseAngle + ((float) Math.random() - 0.5f) * 225f;
									if (angle >= 360f) {
										angle -= 360f;
									} else if (angle < 0f) {
										angle += 360f;
									}

									VectorUtils.rotate(tempVec, angle, tempVec);
									// The ship's velocity is added so the burst drifts along with
									// the ship.
									Vector2f.add(tempVec, ship.getVelocity(), tempVec);
									engine.addHitParticle(
													proj.getLocation(),
													tempVec,
													(float) Math.random() * 5f + 5f, // size
													intensity, // brightness
													lifetime * ((float) Math.random() + 1f) / 4f, // duration
													Art_LotusShield.VISUAL_SHIELD_COLOR
									);
								}
							}
						}
					}
				}

				// A projectile that has landed is dropped after it is processed, and one that has
				// left play is dropped below.
				iter1.remove();
			} else if (!engine.isEntityInPlay(proj)) {
				iter1.remove();
			}
		}

		List<BeamAPI> allBeams = engine.getBeams();
		listSize = allBeams.size();
		for (int i = 0; i < listSize; i++) {
			BeamAPI beam = allBeams.get(i);
			// Beams enter the set only while their brightness is above zero.
			if (!(beam.getBrightness() <= 0) && !beams.contains(beam)) {
				beams.add(beam);
			}
		}

		Iterator<BeamAPI> iter2 = beams.iterator();
		while (iter2.hasNext()) {
			BeamAPI beam = iter2.next();
			if (beam.getDamageTarget() instanceof ShipAPI) {
				ShipAPI ship = (ShipAPI) beam.getDamageTarget();

				if (ship.getVariant().getHullMods().contains(HULL_MOD_ID)) {
					float damageReduction = Art_LotusShield.shieldLevel(ship);

					if (damageReduction > 0) {
						// Beam strength is DPS × brightness with its own type weights, where HE is
						// 0.83. Its lifetime is also scaled by 0.3 × shield level, so a firing
						// beam refreshes a short glow each frame with no sound or particles.
						float damage = beam.getWeapon().getDerivedStats().getDps() * beam.getBrightness();
						if (beam.getWeapon().getDamageType() == DamageType.FRAGMENTATION) {
							damage *= 0.63f;
						}
						if (beam.getWeapon().getDamageType() == DamageType.HIGH_EXPLOSIVE) {
							damage *= 0.83f;
						}
						if (beam.getWeapon().getDamageType() == DamageType.KINETIC) {
							damage *= 1.25f;
						}

						if (damage > 0) {

							float lifetime = (float) Math.pow(damage, 0.25) * 0.3f * damageReduction;
							float size = (float) Math.pow(damage, 0.33) * 25f;
							float intensity = (float) Math.pow(damage, 0.33) * 0.25f * damageReduction;

							LotusHit existingHit = hits.get(ship);
							if (existingHit == null) {

								WeaponAPI shield = null;

								List<WeaponAPI> weapons = ship.getAllWeapons();
								for (WeaponAPI weapon : weapons) {
									if (weapon.getSlot().getId().equals("OUTER")) {
										shield = weapon;
										break;
									}
								}

								if (shield != null) {
									hits.put(ship, new LotusHit(lifetime, intensity, shield));
								}

							} else {
								if (existingHit.lifetime < lifetime) {
									existingHit.lifetime = lifetime;
								}
								existingHit.life = 0f;
								if (existingHit.intensity < intensity) {
									existingHit.intensity = intensity;
								}
							}

						}
					}
				}
			}

			// A beam is removed once its brightness reaches zero. A still-bright beam that is
			// missing from the engine's list is removed with a 10% chance each frame.
			if (!(beam.getBrightness() <= 0) && !(Math.random() > 0.9 && !allBeams.contains(beam))) {
				continue;
			}
			iter2.remove();
		}

		// shieldOff runs every frame so overlays queued by expiry are still hidden after the last
		// record is gone.
		if (!hits.isEmpty()) {
			shieldOn(amount);
		}
		shieldOff(amount);
	}

	@Override
	public void init(CombatEngineAPI engine) {
		engine.getCustomData().put(DATA_KEY, new LocalData());
	}

	private void shieldOn(float amount) {
		CombatEngineAPI engine = Global.getCombatEngine();
		LocalData localData = (LocalData) engine.getCustomData().get(DATA_KEY);
		Map<ShipAPI, LotusHit> hits = localData.hits;
		Set<WeaponAPI> shieldDis = localData.shieldDisable;

		final float emptyThreshold = 0.6f;

		Iterator<Map.Entry<ShipAPI, LotusHit>> iter = hits.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<ShipAPI, LotusHit> entry = iter.next();
			LotusHit hit = entry.getValue();
			ShipAPI ship = entry.getKey();
			hit.life += amount;
			// Expired records queue their overlay for hiding; the same happens below when flux
			// reaches 0.6 × getDModScale, the ship overloads or vents, or the ship dies.
			if (hit.life >= hit.lifetime) {
				shieldDis.add(hit.shield);
				iter.remove();
				continue;
			}

			float scale = Art_LotusShield.getDModScale(ship);
			if (ship.getFluxTracker().getFluxLevel() >= emptyThreshold * scale || ship.getFluxTracker().isOverloadedOrVenting() || !ship.isAlive()) {
				shieldDis.add(hit.shield);
				iter.remove();
				continue;
			}

			// Alpha falls linearly from 0.5 to 0 over the lifetime; at life 1 of 4 it is 0.375.
			float percent = 0.5f * (1f - hit.life / hit.lifetime);

			// Frame 1 shows the overlay, and frame 0 in shieldOff hides it.
			hit.shield.getAnimation().setFrame(1);
			hit.shield.getAnimation().setAlphaMult(percent);
			hit.shield.getSprite().setColor(HIT_SHIELD_COLOR);
		}
	}

	private void shieldOff(float amount) {
		CombatEngineAPI engine = Global.getCombatEngine();

		LocalData localData = (LocalData) engine.getCustomData().get(DATA_KEY);
		Set<WeaponAPI> shieldDis = localData.shieldDisable;
		Set<ShipAPI> shipPresent = localData.hits.keySet();

		Iterator<WeaponAPI> weaShields = shieldDis.iterator();
		while (weaShields.hasNext()) {
			WeaponAPI weaShield = weaShields.next();
			// An overlay whose ship still has a record is taken off the queue without being
			// hidden, so it keeps glowing.
			if(shipPresent.contains(weaShield.getShip())){
				weaShields.remove();
				continue;
			}
			weaShield.getAnimation().setFrame(0);
			weaShield.getSprite().setAlphaMult(0f);
			weaShields.remove();
		}
	}
}
