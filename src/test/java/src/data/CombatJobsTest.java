/*
 * Checks the mod's combat jobs on a fresh engine for each test: Art_Armor's stats, the Lotus
 * shield level and its lit decoration, the artefact rotation, the two on-hit effects, the Override
 * beam, the EMP Burst and the utilities. Fields build the engine, an owner-0 ship at the origin
 * with radius 100, and an owner-1 enemy at (300, 0) with radius 80. The constructor then hands the
 * engine to Global and initialises the Lotus effect. The helpers fire shots and step the Lotus
 * effect frame by frame, the way the game would.
 */
package src.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.EveryFrameCombatPlugin;
import com.fs.starfarer.api.combat.OnHitEffectPlugin;
import com.fs.starfarer.api.combat.ShipAPI.HullSize;
import com.fs.starfarer.api.combat.WeaponAPI.WeaponSize;
import com.fs.starfarer.api.plugins.ShipSystemStatsScript.State;

import game.Combat;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.lazywizard.lazylib.combat.AIUtils;
import org.lwjgl.util.vector.Vector2f;

import src.data.hullmods.Art_Armor;
import src.data.hullmods.Art_LotusShield;
import src.data.scripts.everyframe.Art_LotusShieldEffect;
import src.data.scripts.plugins.Art_Artefact_RotationEffect;
import src.data.scripts.utils.Art_LocEntity;
import src.data.scripts.utils.Art_ShipKeyUtils;
import src.data.scripts.utils.Art_Timer;
import src.data.scripts.weapons.Art_Apon_mirv_hit;
import src.data.scripts.weapons.Art_NStulard_LStulard_hit;
import src.data.scripts.weapons.Art_Overridebeameffect;
import src.data.shipsystems.scripts.Art_EmpBurstStats;

class CombatJobsTest {
    private static final float FRAME = 1f / 60f;
    private final Combat.Engine engine = new Combat.Engine();
    private final Combat.Sounds sounds = new Combat.Sounds();
    /**
     * Field initialisers run in order, so the engine exists before ship() adds ships. Ids come
     * from the ship count, giving "ship0" and "ship1".
     */
    private final Combat.Ship ship = ship(0f, 0f, 0, 100f);
    private final Combat.Ship enemy = ship(300f, 0f, 1, 80f);
    private final EveryFrameCombatPlugin lotus = new Art_LotusShieldEffect();

    CombatJobsTest() {
        // Runs after the field initialisers, so the ships already sit in the engine that Global
        // now returns.
        Global.startCombat(engine, sounds);
        lotus.init(engine);
    }

    private Combat.Ship ship(float x, float y, int owner, float radius) {
        return engine.addShip("ship" + engine.ships.size(), x, y, owner, radius);
    }

    /**
     * Every shot carries 100 damage and 300 EMP, moves at 100 along x, and is registered with the
     * engine so the effects can find it.
     */
    private Combat.Projectile shot(float x, float y, int owner) {
        Combat.Projectile shot = new Combat.Projectile("shot", x, y, owner, 100f);
        shot.emp = 300f;
        shot.velocity.set(100f, 0f);
        engine.projectiles.add(shot);
        return shot;
    }

    private void lotusFrames(int frames) {
        for (int i = 0; i < frames; i++) {
            lotus.advance(FRAME, List.of());
        }
    }

    /**
     * The shot at (90, 0) is first seen in flight and is marked as landed on the target only
     * before the second frame, the order the Lotus effect needs to notice the hit.
     */
    private void land(float damage, Combat.Ship target) {
        Combat.Projectile shot = shot(90f, 0f, 1);
        shot.damage = damage;
        lotusFrames(1);
        shot.didDamage = true;
        shot.damageTarget = target;
        lotusFrames(1);
    }

    @Test
    void artArmorRaisesWeaponHealthAndBallisticRangeAndCutsDamageTaken() {
        Art_Armor armor = new Art_Armor();
        armor.applyEffectsBeforeShipCreation(HullSize.CRUISER, ship.stats, "Art_Armor");
        // +50% weapon health turns 100 into 150, and +20% ballistic range turns 1000 into 1200.
        assertEquals(150f, ship.stats.getWeaponHealthBonus().computeEffective(100f), 0.01f);
        assertEquals(1200f, ship.stats.getBallisticWeaponRangeBonus().computeEffective(1000f), 0.01f);
        assertEquals(List.of(0.5f, 0.9f, 0.75f, 0.5f, 1f), List.of(ship.stats.getEmpDamageTakenMult().getModifiedValue(),
                ship.stats.getCrewLossMult().getModifiedValue(), ship.stats.getCriticalMalfunctionChance().getModifiedValue(),
                ship.stats.getHighExplosiveDamageTakenMult().getModifiedValue(), ship.stats.getArmorDamageTakenMult().getModifiedValue()));
        // The description parameters are the same figures as text, for indices 0 to 4.
        assertEquals(List.of("50", "20", "50", "50", "0"),
                IntStream.range(0, 5).mapToObj(i -> armor.getDescriptionParam(i, HullSize.CRUISER)).toList());
        assertTrue(armor.isApplicableToShip(ship));
    }

    @Test
    void lotusShieldLevelIsZeroWhereTheShieldIsOut() {
        // These settings give a flux level of 0.3 against the 0.6 threshold, so the level is 1 −
        // 0.3/0.6 = 0.5.
        ship.flux.curr = 300f;
        assertEquals(0.5f, Art_LotusShield.shieldLevel(ship), 0.001f);
        // A D-hull halves the threshold to 0.3. The level 0.3 is not below it, so the shield
        // counts as out.
        ship.variant.dHull = true;
        assertEquals(0f, Art_LotusShield.shieldLevel(ship));
        ship.variant.dHull = false;
        // 600 puts the level exactly at 0.6. The check is ≥, so the result is 0.
        ship.flux.curr = 600f;
        assertEquals(0f, Art_LotusShield.shieldLevel(ship));
        ship.flux.curr = 0f;
        ship.flux.overloadedOrVenting = true;
        assertEquals(0f, Art_LotusShield.shieldLevel(ship));
        ship.flux.overloadedOrVenting = false;
        // A hulk is not alive, so the level is 0 even with no flux.
        ship.hulk = true;
        assertEquals(0f, Art_LotusShield.shieldLevel(ship));
    }

    @Test
    void lotusShieldLightsTheOuterDecorationOnAHitUntilItsLifetimeEnds() {
        // Only ships whose variant lists the mod are lit.
        ship.variant.hullMods.add("Art_LotusShield");
        Combat.Weapon outer = ship.addWeapon("OUTER", WeaponSize.LARGE);
        // A 300 hit lights OUTER at frame 1 with alpha 0.5 and the hit colour, plays the heavy
        // sound and spawns particles.
        land(300f, ship);
        assertEquals(1, outer.animation.frame);
        assertEquals(0.5f, outer.animation.alphaMult, 0.01f);
        assertEquals(Art_LotusShieldEffect.HIT_SHIELD_COLOR, outer.sprite.color);
        assertEquals(List.of("hit_shield_heavy_energy"), sounds.played);
        assertTrue(engine.particles > 0);
        // Still lit after 241 frames and dark after 261, so the lit time ends between about 4 and
        // 4.35 s.
        lotusFrames(240);
        assertEquals(1, outer.animation.frame);
        lotusFrames(20);
        assertEquals(0, outer.animation.frame);
        assertEquals(0f, outer.sprite.alphaMult);
    }

    @Test
    void lotusShieldIgnoresSmallHitsShieldsThatAreOutAndShipsWithoutIt() {
        ship.variant.hullMods.add("Art_LotusShield");
        Combat.Weapon outer = ship.addWeapon("OUTER", WeaponSize.LARGE);
        Combat.Weapon otherOuter = enemy.addWeapon("OUTER", WeaponSize.LARGE);
        // A 20 hit plays only the light sound. The decoration stays dark, as the final sum shows.
        land(20f, ship);
        assertEquals(List.of("hit_shield_light_energy"), sounds.played);
        // 700 flux pushes the level past the 0.6 threshold, so the shield is out and this hit is
        // ignored.
        ship.flux.curr = 700f;
        land(300f, ship);
        // The enemy lacks the mod, so its OUTER stays dark and no sound plays.
        land(300f, enemy);
        assertEquals(1, sounds.played.size());
        assertEquals(0, outer.animation.frame + otherOuter.animation.frame);
    }

    @Test
    void artefactPartsTurnTheirWaysFasterWhileTheSystemChargesUp() {
        List<Combat.Weapon> parts = List.of(ship.addWeapon("S", WeaponSize.SMALL), ship.addWeapon("M", WeaponSize.MEDIUM),
                ship.addWeapon("L", WeaponSize.LARGE));
        List<Art_Artefact_RotationEffect> effects = List.of(new Art_Artefact_RotationEffect(),
                new Art_Artefact_RotationEffect(), new Art_Artefact_RotationEffect());
        for (int frame = 0; frame < 60; frame++) {
            for (int i = 0; i < 3; i++) {
                effects.get(i).advance(FRAME, engine, parts.get(i));
            }
        }
        // After 1 s without chargeup, the small part turns −4.8°, shown wrapped to 355.2. The
        // medium part turns +4.8° and the large part +2.4°. The ship's own facing moves −4.8°.
        assertEquals(355.2f, parts.get(0).angle, 0.01f);
        assertEquals(4.8f, parts.get(1).angle, 0.01f);
        assertEquals(-4.8f, ship.facing, 0.01f);
        assertEquals(2.4f, parts.get(2).angle, 0.01f);
        ship.system.chargeup = true;
        // During chargeup one second adds 5.8° to the medium part, taking it from 4.8 to 10.6.
        effects.get(1).advance(1f, engine, parts.get(1));
        assertEquals(10.6f, parts.get(1).angle, 0.01f);
    }

    @Test
    void artefactPartsStandStillWhilePausedOrOnAHulk() {
        Combat.Weapon part = ship.addWeapon("S", WeaponSize.SMALL);
        Art_Artefact_RotationEffect effect = new Art_Artefact_RotationEffect();
        // Neither a paused engine nor a hulk ship turns the part, so its angle stays 0.
        engine.paused = true;
        effect.advance(1f, engine, part);
        engine.paused = false;
        ship.hulk = true;
        effect.advance(1f, engine, part);
        assertEquals(0f, part.angle);
    }

    @Test
    void aponArcsCarryNoDamage() {
        OnHitEffectPlugin apon = new Art_Apon_mirv_hit();
        Combat.Projectile shot = shot(0f, 0f, 0);
        // The single arc lands within 40 of the enemy's centre at x 300.
        apon.onHit(shot, enemy, new Vector2f(220f, 0f), false, engine);
        assertEquals(1, engine.arcs.size());
        assertEquals(300f, engine.arcs.get(0).point().x, 40f);
        apon.onHit(shot, enemy, new Vector2f(220f, 0f), true, engine);
        apon.onHit(shot, new Combat.Entity(0f, 0f, 1, 20f), new Vector2f(), false, engine);
        // The shield hit adds one or two arcs, so only a range is checked. The plain entity target
        // adds none, which is why every arc targets the enemy.
        assertTrue(engine.arcs.size() == 2 || engine.arcs.size() == 3);
        engine.arcs.forEach(arc -> assertEquals(0f, arc.damage() + arc.emp()));
        engine.arcs.forEach(arc -> assertSame(enemy, arc.target()));
    }

    @Test
    void stulardArcsCarryTheShotsDamageOnTheHullAndNoneOnTheShield() {
        OnHitEffectPlugin stulard = new Art_NStulard_LStulard_hit();
        Combat.Projectile shot = shot(0f, 0f, 0);
        stulard.onHit(shot, enemy, new Vector2f(220f, 0f), false, engine);
        assertFalse(engine.arcs.isEmpty());
        // On a hull hit every arc carries the shot's 100 damage and 300 EMP.
        engine.arcs.forEach(arc -> assertEquals(List.of(100f, 300f), List.of(arc.damage(), arc.emp())));
        engine.arcs.clear();
        stulard.onHit(shot, enemy, new Vector2f(220f, 0f), true, engine);
        // On a shield hit the arc keeps the 300 EMP but carries no damage.
        assertEquals(List.of(0f, 300f), List.of(engine.arcs.get(0).damage(), engine.arcs.get(0).emp()));
        engine.arcs.clear();
        stulard.onHit(shot, new Combat.Entity(0f, 0f, 1, 20f), new Vector2f(), false, engine);
        assertTrue(engine.arcs.isEmpty());
    }

    @Test
    void overrideBeamAddsFluxEveryTenthOfASecondLessWhileOverloaded() {
        Art_Overridebeameffect effect = new Art_Overridebeameffect();
        Combat.Beam beam = new Combat.Beam(ship.addWeapon("BEAM", WeaponSize.MEDIUM), enemy);
        enemy.flux.max = 2000f;
        // Half a tick adds nothing. The second 0.05 s completes 0.1 s and adds 800 flux.
        effect.advance(0.05f, engine, beam);
        assertEquals(0f, enemy.flux.curr);
        effect.advance(0.05f, engine, beam);
        assertEquals(800f, enemy.flux.curr);
        enemy.flux.overloadedOrVenting = true;
        // While overloaded or venting, a tick adds only 300 (800 to 1100).
        effect.advance(0.1f, engine, beam);
        assertEquals(1100f, enemy.flux.curr);
        enemy.flux.curr = 2000f;
        // Flux already at the 2000 maximum stays there. Across the three ticks, four particles
        // appear in all.
        effect.advance(0.1f, engine, beam);
        assertEquals(2000f, enemy.flux.curr);
        assertEquals(4, engine.particles);
    }

    @Test
    void empBurstBlastsOnActivationAndOnceMoreWhenItsTimerRunsOut() {
        Combat.Ship fighter = ship(200f, 0f, 1, 10f);
        fighter.fighter = true;
        Combat.Entity asteroid = new Combat.Entity(0f, 200f, 100, 20f);
        engine.asteroids.add(asteroid);
        Combat.Projectile shot = shot(-200f, 0f, 1);
        Combat.Projectile ownShot = shot(-200f, 50f, 0);
        Combat.Missile missile = new Combat.Missile("missile", 0f, -200f, 1, 100f);
        missile.velocity.set(0f, 100f);
        engine.projectiles.add(missile);
        Art_EmpBurstStats burst = new Art_EmpBurstStats();
        burst.apply(ship.stats, "Art_EmpBurst", State.ACTIVE, 1f);
        // Activation costs the ship 135 flux and makes one blast of size 700.
        assertEquals(135f, ship.flux.curr, 0.01f);
        assertEquals(List.of(700f), engine.explosions);
        // Only the fighter loses half its hitpoints and is pushed away. The enemy cruiser keeps
        // its 100, and the asteroid also halves to 50.
        assertEquals(50f, fighter.hitpoints);
        assertTrue(fighter.velocity.x > 0f);
        assertEquals(100f, enemy.hitpoints);
        assertEquals(50f, asteroid.hitpoints);
        // The enemy shot is handed to owner 0, its velocity is reversed and it faces 180. The
        // ship's own shot keeps its velocity.
        assertEquals(List.of(0, -100f, 180f), List.of(shot.owner, shot.velocity.x, shot.facing));
        assertSame(ship, shot.source);
        assertEquals(100f, ownShot.velocity.x);
        // The enemy missile keeps its owner, but its velocity is reversed and its hitpoints are
        // halved.
        assertEquals(List.of(1, -100f, 50f), List.of(missile.owner, missile.velocity.y, missile.hitpoints));
        System.gc();
        // 69 more ACTIVE frames bring no new blast, and within the next 100 the timer gives a
        // second one.
        for (int frame = 0; frame < 69; frame++) {
            burst.apply(ship.stats, "Art_EmpBurst", State.ACTIVE, 1f);
        }
        assertEquals(1, engine.explosions.size());
        for (int frame = 0; frame < 100; frame++) {
            burst.apply(ship.stats, "Art_EmpBurst", State.ACTIVE, 1f);
        }
        assertEquals(2, engine.explosions.size());
        // Applying OUT resets the burst, so the next ACTIVE fires again. Flux reaches 270 = 2 ×
        // 135, so the timed blast cost nothing.
        burst.apply(ship.stats, "Art_EmpBurst", State.OUT, 0f);
        burst.apply(ship.stats, "Art_EmpBurst", State.ACTIVE, 1f);
        assertEquals(3, engine.explosions.size());
        assertEquals(270f, ship.flux.curr, 0.01f);
    }

    @Test
    void empBurstDoesNothingOnADHull() {
        // On a D-hull the burst neither blasts nor costs flux.
        ship.variant.dHull = true;
        new Art_EmpBurstStats().apply(ship.stats, "Art_EmpBurst", State.ACTIVE, 1f);
        assertTrue(engine.explosions.isEmpty());
        assertEquals(0f, ship.flux.curr);
    }

    @Test
    void utilitiesKeyShipsCountTimeAndStandForAPoint() {
        // Without a fleet member id, the key is the ship's hash code as a string.
        assertEquals("" + ship.hashCode(), Art_ShipKeyUtils.getShipKey(ship));
        ship.fleetMemberId = "member";
        assertEquals("member", Art_ShipKeyUtils.getShipKey(ship));
        Art_Timer frames = new Art_Timer(2);
        frames.advance();
        frames.advance();
        // A 2-frame timer is not elapsed after two advances and is elapsed after the third. The
        // 0.5 s timer elapses at 0.6 s.
        assertFalse(frames.isElapsed());
        frames.advance();
        assertTrue(frames.isElapsed());
        Art_Timer seconds = new Art_Timer(0.5f);
        seconds.advance(0.3f);
        assertFalse(seconds.isElapsed());
        seconds.advance(0.3f);
        assertTrue(seconds.isElapsed());
        Art_LocEntity point = new Art_LocEntity(new Vector2f(0f, 300f), new Vector2f(), null, 1);
        // The point has owner 1 at (0, 300). The ship's edge is 200 away, within 250. The enemy
        // shares the point's owner, so it is not an enemy.
        assertEquals(List.of(ship), AIUtils.getNearbyEnemies(point, 250f));
    }
}
