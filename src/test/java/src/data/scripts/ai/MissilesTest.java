/*
 * Checks that Art_ModPlugin.pickMissileAI gives each mod missile its own AI and how each AI
 * behaves. The cases are Sting's target choice and launch phase, Stukov Huge's hitpoint cut-off,
 * and Black Hole's timed damage and arcs. Each test starts with a fresh engine and an owner-0
 * launcher at the origin with radius 50, whose mouse target lies far off. Tests place enemies
 * before building an AI and step it in 0.1 s frames.
 */
package src.data.scripts.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.PluginPick;
import com.fs.starfarer.api.campaign.CampaignPlugin;
import com.fs.starfarer.api.combat.GuidedMissileAI;
import com.fs.starfarer.api.combat.MissileAIPlugin;
import com.fs.starfarer.api.combat.ShipCommand;

import game.Combat;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.util.vector.Vector2f;

import src.data.scripts.Art_ModPlugin;

class MissilesTest {
    private final Combat.Engine engine = new Combat.Engine();
    private final Combat.Ship launcher = ship(0f, 0f, 0, 50f);

    MissilesTest() {
        Global.startCombat(engine, new Combat.Sounds());
        // The distant mouse target matters only where a test moves it next to a ship.
        launcher.mouseTarget = new Vector2f(5000f, 5000f);
    }

    private Combat.Ship ship(float x, float y, int owner, float radius) {
        return engine.addShip("ship" + engine.ships.size(), x, y, owner, radius);
    }

    private Combat.Missile missile(String specId) {
        Combat.Missile missile = new Combat.Missile(specId, 0f, 0f, 0, 100f);
        missile.source = launcher;
        engine.projectiles.add(missile);
        return missile;
    }

    private MissileAIPlugin ai(Combat.Missile missile) {
        // Reads .plugin from the pick, so it is only called for missiles the plugin handles, since
        // other ids return null.
        return new Art_ModPlugin().pickMissileAI(missile, launcher).plugin;
    }

    private static void advance(MissileAIPlugin ai, int frames) {
        for (int i = 0; i < frames; i++) {
            ai.advance(0.1f);
        }
    }

    @Test
    void pickMissileAIGivesEachModMissileItsAI() {
        ship(500f, 0f, 1, 50f);
        assertInstanceOf(Art_Sting_ai.class, ai(missile(Art_ModPlugin.STING_ID)));
        assertInstanceOf(Art_Stukov_Huge_ai.class, ai(missile(Art_ModPlugin.STUKOV_HUGE_ID)));
        PluginPick<MissileAIPlugin> pick = new Art_ModPlugin().pickMissileAI(missile(Art_ModPlugin.BLACK_HOLE_ID), launcher);
        assertInstanceOf(Art_Black_Hole_ai.class, pick.plugin);
        // Mod missiles are picked with MOD_SPECIFIC priority.
        assertEquals(CampaignPlugin.PickPriority.MOD_SPECIFIC, pick.priority);
        assertNull(new Art_ModPlugin().pickMissileAI(missile("other"), launcher));
    }

    @Test
    void stingAimsForItsFirstSecondThenAcceleratesAndGoesUnderHalfHitpoints() {
        ship(0f, 500f, 1, 50f);
        Combat.Missile missile = missile(Art_ModPlugin.STING_ID);
        // Although flight time starts at 0.3, it reads 0 after five 0.1 s frames. By then the
        // missile faces the enemy above it at about 90° without accelerating.
        missile.flightTime = 0.3f;
        MissileAIPlugin ai = ai(missile);
        advance(ai, 5);
        assertEquals(0f, missile.flightTime);
        assertEquals(90f, missile.facing, 10f);
        assertTrue(missile.commands.isEmpty());
        // After six more frames, 1.1 s in all, the first ACTIVATE-free phase is over and
        // ACCELERATE is issued.
        advance(ai, 6);
        assertEquals(ShipCommand.ACCELERATE, missile.commands.get(0));
        // 49 is below half its hitpoints, so the next frame takes the missile out of play with two
        // particles.
        missile.hitpoints = 49f;
        advance(ai, 1);
        assertFalse(engine.isEntityInPlay(missile));
        assertEquals(2, engine.particles);
    }

    @Test
    void stingTakesTheLaunchersEnemyTargetElseTheMousePickElseTheNearestEnemy() {
        // The nearest non-fighter enemy is at 200. The fighter at 100 is closer but skipped.
        Combat.Ship nearest = ship(200f, 0f, 1, 50f);
        ship(100f, 0f, 1, 10f).fighter = true;
        Combat.Ship picked = ship(1100f, 10f, 1, 50f);
        ship(1000f, 40f, 0, 50f);
        ship(1000f, -30f, 1, 10f).fighter = true;
        Combat.Ship targeted = ship(-3000f, 0f, 1, 50f);
        // With no ship target and the mouse far away, Sting takes the nearest enemy.
        assertSame(nearest, ((GuidedMissileAI) ai(missile(Art_ModPlugin.STING_ID))).getTarget());
        launcher.mouseTarget = new Vector2f(1000f, 10f);
        // Near the mouse the friendly and the enemy fighter are closer, but both are skipped, so
        // the enemy at (1100, 10) is chosen.
        assertSame(picked, ((GuidedMissileAI) ai(missile(Art_ModPlugin.STING_ID))).getTarget());
        launcher.shipTarget = ship(-3000f, 100f, 0, 50f);
        // A friendly ship target is ignored in favour of the mouse pick.
        assertSame(picked, ((GuidedMissileAI) ai(missile(Art_ModPlugin.STING_ID))).getTarget());
        launcher.shipTarget = targeted;
        // An enemy ship target wins even at 3000 away.
        assertSame(targeted, ((GuidedMissileAI) ai(missile(Art_ModPlugin.STING_ID))).getTarget());
    }

    @Test
    void stukovHugeAcceleratesUntilItsRealHitpointsFallUnderHalf() {
        Combat.Missile missile = missile(Art_ModPlugin.STUKOV_HUGE_ID);
        missile.maxHitpoints = 2000f;
        // Only hitpoints above half the 2000 maximum count. 1500 leaves 500 of 1000, not yet under
        // half, so it accelerates.
        missile.hitpoints = 1500f;
        MissileAIPlugin ai = ai(missile);
        advance(ai, 1);
        assertEquals(List.of(ShipCommand.ACCELERATE), missile.commands);
        // 1499 leaves 499 of 1000, under half, so it is taken out of play.
        missile.hitpoints = 1499f;
        advance(ai, 1);
        assertFalse(engine.isEntityInPlay(missile));
    }

    @Test
    void blackHoleHitsEnemiesWithinTwoRadiiAndArcsToFourEveryTenthOfASecond() {
        Combat.Missile missile = missile(Art_ModPlugin.BLACK_HOLE_ID);
        missile.collisionRadius = 10f;
        // With a missile radius of 10, "two radii" is 20 from a ship's edge. The near enemy's edge
        // is exactly 20 away, the far one's 45. The friendly and the phased enemy are excluded
        // throughout.
        Combat.Ship near = ship(25f, 0f, 1, 5f);
        Combat.Ship far = ship(-50f, 0f, 1, 5f);
        ship(0f, 25f, 0, 5f);
        ship(0f, -25f, 1, 5f).phased = true;
        MissileAIPlugin ai = ai(missile);
        ai.advance(0.05f);
        // Nothing happens until 0.1 s has passed.
        assertTrue(engine.arcs.isEmpty());
        ai.advance(0.05f);
        assertEquals(List.of(near), engine.damage.stream().map(Combat.Hit::target).toList());
        // Only the near enemy takes the 25 damage, while arcs reach both enemies. The far enemy's
        // arc carries 50 damage and 100 EMP.
        assertEquals(25f, engine.damage.get(0).damage());
        assertEquals(List.of(near, far), engine.arcs.stream().map(Combat.Hit::target).toList());
        assertEquals(50f, engine.arcs.get(1).damage());
        assertEquals(100f, engine.arcs.get(1).emp());
        // Ten more frames bring movement commands.
        advance(ai, 10);
        assertFalse(missile.commands.isEmpty());
    }
}
