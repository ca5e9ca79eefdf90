// Stand-in for the combat objects the game hands the mod (the host's own, not rebuilt): plain values that the
// example sets and the mod changes, and an engine that keeps what it is asked. No game rules beyond that.
package game;

import com.fs.starfarer.api.AnimationAPI;
import com.fs.starfarer.api.SoundAPI;
import com.fs.starfarer.api.SoundPlayerAPI;
import com.fs.starfarer.api.combat.*;
import com.fs.starfarer.api.graphics.SpriteAPI;
import com.fs.starfarer.api.loading.WeaponSlotAPI;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lwjgl.util.vector.Vector2f;

public final class Combat {
    private Combat() {
    }

    /** What the engine was asked: a target, a point, damage and EMP. */
    public record Hit(CombatEntityAPI target, Vector2f point, float damage, float emp) {
    }

    public static class Engine implements CombatEngineAPI {
        public boolean paused;
        public final Map<String, Object> customData = new HashMap<>();
        public final List<ShipAPI> ships = new ArrayList<>();
        public final List<DamagingProjectileAPI> projectiles = new ArrayList<>();
        public final List<CombatEntityAPI> asteroids = new ArrayList<>();
        public final List<BeamAPI> beams = new ArrayList<>();
        public final List<Hit> damage = new ArrayList<>(), arcs = new ArrayList<>();
        public final List<Float> explosions = new ArrayList<>();
        public int particles;

        /** A ship put in play. */
        public Ship addShip(String id, float x, float y, int owner, float collisionRadius) {
            Ship ship = new Ship(id, x, y, owner, collisionRadius);
            ships.add(ship);
            return ship;
        }

        public boolean isPaused() { return paused; }
        public Map<String, Object> getCustomData() { return customData; }
        public List<ShipAPI> getShips() { return ships; }
        public List<DamagingProjectileAPI> getProjectiles() { return projectiles; }
        public List<CombatEntityAPI> getAsteroids() { return asteroids; }
        public List<BeamAPI> getBeams() { return beams; }

        public List<MissileAPI> getMissiles() {
            List<MissileAPI> missiles = new ArrayList<>();
            for (DamagingProjectileAPI projectile : projectiles) {
                if (projectile instanceof MissileAPI missile) {
                    missiles.add(missile);
                }
            }
            return missiles;
        }

        public boolean isEntityInPlay(CombatEntityAPI entity) {
            return ships.contains(entity) || projectiles.contains(entity) || asteroids.contains(entity);
        }

        public void removeEntity(CombatEntityAPI entity) {
            ships.remove(entity);
            projectiles.remove(entity);
            asteroids.remove(entity);
        }

        /**
         * Only records the hit and subtracts the raw damage from hitpoints; the damage type, EMP,
         * shield bypass, soft flux and source are ignored, and there is no shield or armor step as
         * in the game. The target must be an Entity of this file, or the cast throws
         * ClassCastException, and hitpoints can fall below zero.
         */
        public void applyDamage(CombatEntityAPI target, Vector2f point, float damage, DamageType type, float emp,
                                boolean bypassShields, boolean dealsSoftFlux, Object source) {
            this.damage.add(new Hit(target, point, damage, emp));
            ((Entity) target).hitpoints -= damage;
        }

        /**
         * Records the arc and returns null, where the game returns the spawned arc entity; unlike
         * the game, the target takes no damage or EMP here.
         */
        public EmpArcEntityAPI spawnEmpArc(ShipAPI source, Vector2f point, CombatEntityAPI anchor, CombatEntityAPI target,
                                           DamageType type, float damage, float emp, float maxRange, String impactSoundId,
                                           float thickness, Color fringe, Color core) {
            arcs.add(new Hit(target, point, damage, emp));
            return null;
        }

        /**
         * Particles are only counted and explosions keep only their size; nothing is drawn here.
         */
        public void addHitParticle(Vector2f loc, Vector2f vel, float size, float brightness, float duration, Color color) {
            particles++;
        }

        public void addSmoothParticle(Vector2f loc, Vector2f vel, float size, float brightness, float duration, Color color) {
            particles++;
        }

        public void spawnExplosion(Vector2f loc, Vector2f vel, Color color, float size, float duration) {
            explosions.add(size);
        }
    }

    public static class Sounds implements SoundPlayerAPI {
        public final List<String> played = new ArrayList<>();

        /**
         * Only records the sound id and returns null; the game plays the sound and returns a
         * SoundAPI for it.
         */
        public SoundAPI playSound(String id, float pitch, float volume, Vector2f loc, Vector2f vel) {
            played.add(id);
            return null;
        }
    }

    /** An asteroid, and what ships and shots are besides. */
    public static class Entity implements CombatEntityAPI {
        public Vector2f location, velocity = new Vector2f();
        public float facing, collisionRadius, mass = 100f, hitpoints = 100f, maxHitpoints = 100f;
        public int owner;
        public CollisionClass collisionClass = CollisionClass.SHIP;
        public BoundsAPI bounds;

        public Entity(float x, float y, int owner, float collisionRadius) {
            this.location = new Vector2f(x, y);
            this.owner = owner;
            this.collisionRadius = collisionRadius;
        }

        public Vector2f getLocation() { return location; }
        public Vector2f getVelocity() { return velocity; }
        public float getFacing() { return facing; }
        public void setFacing(float facing) { this.facing = facing; }
        public int getOwner() { return owner; }
        public void setOwner(int owner) { this.owner = owner; }
        public float getCollisionRadius() { return collisionRadius; }
        public void setCollisionRadius(float radius) { this.collisionRadius = radius; }
        public CollisionClass getCollisionClass() { return collisionClass; }
        public float getMass() { return mass; }
        public BoundsAPI getExactBounds() { return bounds; }
        /**
         * Always null here, which the game gives only for an entity that has no shield.
         */
        public ShieldAPI getShield() { return null; }
        public float getHullLevel() { return hitpoints / maxHitpoints; }
        public float getHitpoints() { return hitpoints; }
        public float getMaxHitpoints() { return maxHitpoints; }
    }

    public static class Ship extends Entity implements ShipAPI {
        public final String id;
        public String fleetMemberId;
        public ShipAPI shipTarget;
        public Vector2f mouseTarget = new Vector2f();
        public boolean hulk, drone, fighter, phased;
        public final Variant variant = new Variant();
        public final Stats stats = new Stats(this);
        public final List<WeaponAPI> weapons = new ArrayList<>();
        public final Flux flux = new Flux();
        public final ShipSystem system = new ShipSystem();

        public Ship(String id, float x, float y, int owner, float collisionRadius) {
            super(x, y, owner, collisionRadius);
            this.id = id;
        }

        public String getId() { return id; }
        public String getFleetMemberId() { return fleetMemberId; }
        public ShipAPI getShipTarget() { return shipTarget; }
        public Vector2f getMouseTarget() { return mouseTarget; }
        public boolean isHulk() { return hulk; }
        public boolean isDrone() { return drone; }
        public boolean isFighter() { return fighter; }
        public boolean isAlive() { return !hulk && hitpoints > 0f; }
        public boolean isPhased() { return phased; }
        public ShipVariantAPI getVariant() { return variant; }
        public MutableShipStatsAPI getMutableStats() { return stats; }
        public List<WeaponAPI> getAllWeapons() { return weapons; }
        public FluxTrackerAPI getFluxTracker() { return flux; }
        public ShipSystemAPI getSystem() { return system; }

        /** A weapon mounted in a slot of this ship. */
        public Weapon addWeapon(String slotId, WeaponAPI.WeaponSize size) {
            Weapon weapon = new Weapon(this, slotId, size);
            weapons.add(weapon);
            return weapon;
        }
    }

    public static class Variant implements ShipVariantAPI {
        public final Set<String> hullMods = new LinkedHashSet<>();
        public boolean dHull;

        public Set<String> getHullMods() { return hullMods; }
        public boolean isDHull() { return dHull; }
    }

    public static class ShipSystem implements ShipSystemAPI {
        public boolean chargeup, chargedown;

        public boolean isChargeup() { return chargeup; }
        public boolean isChargedown() { return chargedown; }
    }

    public static class Flux implements FluxTrackerAPI {
        /**
         * max is a plain field starting at 1000 and is not tied to Stats.fluxCapacity, whereas the
         * game's max flux follows that stat; a max of zero makes getFluxLevel divide by zero.
         */
        public float curr, max = 1000f;
        public boolean overloadedOrVenting;

        public float getFluxLevel() { return curr / max; }
        public float getCurrFlux() { return curr; }
        public void setCurrFlux(float flux) { curr = flux; }
        public float getMaxFlux() { return max; }
        /**
         * hardFlux is ignored and the total just stops at max, unlike the game, which keeps hard
         * flux apart and overloads a ship whose flux goes past its capacity.
         */
        public void increaseFlux(float amount, boolean hardFlux) { curr = Math.min(max, curr + amount); }
        public boolean isOverloadedOrVenting() { return overloadedOrVenting; }
    }

    public static class Stats implements MutableShipStatsAPI {
        private final CombatEntityAPI entity;
        private final MutableStat empDamageTakenMult = new MutableStat(1f), crewLossMult = new MutableStat(1f),
                criticalMalfunctionChance = new MutableStat(1f), highExplosiveDamageTakenMult = new MutableStat(1f),
                armorDamageTakenMult = new MutableStat(1f), shieldDamageTakenMult = new MutableStat(1f),
                fluxCapacity = new MutableStat(1000f);
        private final StatBonus weaponHealthBonus = new StatBonus(), ballisticWeaponRangeBonus = new StatBonus(),
                phaseCloakActivationCostBonus = new StatBonus();

        public Stats(CombatEntityAPI entity) {
            this.entity = entity;
        }

        public CombatEntityAPI getEntity() { return entity; }
        public MutableStat getEmpDamageTakenMult() { return empDamageTakenMult; }
        public MutableStat getCrewLossMult() { return crewLossMult; }
        public MutableStat getCriticalMalfunctionChance() { return criticalMalfunctionChance; }
        public MutableStat getHighExplosiveDamageTakenMult() { return highExplosiveDamageTakenMult; }
        public MutableStat getArmorDamageTakenMult() { return armorDamageTakenMult; }
        public MutableStat getShieldDamageTakenMult() { return shieldDamageTakenMult; }
        public MutableStat getFluxCapacity() { return fluxCapacity; }
        public StatBonus getWeaponHealthBonus() { return weaponHealthBonus; }
        public StatBonus getBallisticWeaponRangeBonus() { return ballisticWeaponRangeBonus; }
        public StatBonus getPhaseCloakActivationCostBonus() { return phaseCloakActivationCostBonus; }
    }

    public static class Projectile extends Entity implements DamagingProjectileAPI {
        public final String specId;
        public float damage, emp, elapsed;
        public DamageType damageType = DamageType.ENERGY;
        public WeaponAPI weapon;
        public ShipAPI source;
        public boolean didDamage;
        public CombatEntityAPI damageTarget;

        public Projectile(String specId, float x, float y, int owner, float damage) {
            super(x, y, owner, 5f);
            this.specId = specId;
            this.damage = damage;
        }

        public boolean didDamage() { return didDamage; }
        public CombatEntityAPI getDamageTarget() { return damageTarget; }
        public float getDamageAmount() { return damage; }
        public float getEmpAmount() { return emp; }
        public DamageType getDamageType() { return damageType; }
        public WeaponAPI getWeapon() { return weapon; }
        public float getElapsed() { return elapsed; }
        public ShipAPI getSource() { return source; }
        public void setSource(ShipAPI source) { this.source = source; }
        public String getProjectileSpecId() { return specId; }
    }

    public static class Missile extends Projectile implements MissileAPI {
        public boolean fizzling, armed = true, fading, fromMissile;
        public float flightTime;
        public final List<ShipCommand> commands = new ArrayList<>();

        public Missile(String specId, float x, float y, int owner, float damage) {
            super(specId, x, y, owner, damage);
        }

        public boolean isFizzling() { return fizzling; }
        public boolean isArmed() { return armed; }
        public boolean isFading() { return fading; }
        public void setFlightTime(float flightTime) { this.flightTime = flightTime; }
        /**
         * Only records the command; the missile does not move here.
         */
        public void giveCommand(ShipCommand command) { commands.add(command); }
        public void setFromMissile(boolean fromMissile) { this.fromMissile = fromMissile; }
    }

    public static class Beam implements BeamAPI {
        public final WeaponAPI weapon;
        public float brightness = 1f;
        public CombatEntityAPI damageTarget;

        public Beam(WeaponAPI weapon, CombatEntityAPI damageTarget) {
            this.weapon = weapon;
            this.damageTarget = damageTarget;
        }

        public WeaponAPI getWeapon() { return weapon; }
        public float getBrightness() { return brightness; }
        public CombatEntityAPI getDamageTarget() { return damageTarget; }
    }

    public static class Weapon implements WeaponAPI {
        public final ShipAPI ship;
        public final String slotId;
        public final WeaponSize size;
        public boolean hardpoint;
        public Vector2f location = new Vector2f();
        public float angle, range = 600f, projectileSpeed = 600f, damage = 100f, dps = 100f;
        public DamageType damageType = DamageType.ENERGY;
        public final Animation animation = new Animation();
        public final Sprite sprite = new Sprite();

        public Weapon(ShipAPI ship, String slotId, WeaponSize size) {
            this.ship = ship;
            this.slotId = slotId;
            this.size = size;
        }

        public ShipAPI getShip() { return ship; }
        public WeaponSize getSize() { return size; }
        public Vector2f getLocation() { return location; }
        public float getCurrAngle() { return angle; }
        public void setCurrAngle(float angle) { this.angle = angle; }
        public float getRange() { return range; }
        public float getProjectileSpeed() { return projectileSpeed; }
        public DamageType getDamageType() { return damageType; }
        public DamageAPI getDamage() { return () -> damage; }
        public DerivedWeaponStatsAPI getDerivedStats() { return () -> dps; }
        public AnimationAPI getAnimation() { return animation; }
        public SpriteAPI getSprite() { return sprite; }

        public WeaponSlotAPI getSlot() {
            return new WeaponSlotAPI() {
                public String getId() { return slotId; }
                public boolean isHardpoint() { return hardpoint; }
            };
        }
    }

    public static class Animation implements AnimationAPI {
        public int frame;
        public float alphaMult = 1f;

        public void setFrame(int frame) { this.frame = frame; }
        public void setAlphaMult(float alphaMult) { this.alphaMult = alphaMult; }
    }

    public static class Sprite implements SpriteAPI {
        public Color color = Color.WHITE;
        public float alphaMult = 1f;

        public void setColor(Color color) { this.color = color; }
        public void setAlphaMult(float alphaMult) { this.alphaMult = alphaMult; }
    }
}
