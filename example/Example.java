// The example plays the game's part, which isn't here: on the stand-in objects of stubs/ it sets up what the game
// would hand the mod, starts each job of the mod as the game does, and prints what came of it.

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.PluginPick;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.combat.CollisionClass;
import com.fs.starfarer.api.combat.CombatEntityAPI;
import com.fs.starfarer.api.combat.EveryFrameCombatPlugin;
import com.fs.starfarer.api.combat.MissileAIPlugin;
import com.fs.starfarer.api.combat.ShipAPI.HullSize;
import com.fs.starfarer.api.combat.WeaponAPI.WeaponSize;
import com.fs.starfarer.api.plugins.ShipSystemStatsScript.State;

import game.Campaign;
import game.Combat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.dark.shaders.light.LightShader;
import org.lwjgl.util.vector.Vector2f;

import src.data.hullmods.Art_Armor;
import src.data.hullmods.Art_LotusShield;
import src.data.scripts.Art_ModPlugin;
import src.data.scripts.everyframe.Art_LotusShieldEffect;
import src.data.scripts.plugins.Art_Artefact_RotationEffect;
import src.data.scripts.utils.Art_LocEntity;
import src.data.scripts.utils.Art_ShipKeyUtils;
import src.data.scripts.utils.Art_Timer;
import src.data.scripts.weapons.Art_Apon_mirv_hit;
import src.data.scripts.weapons.Art_NStulard_LStulard_hit;
import src.data.scripts.weapons.Art_Overridebeameffect;
import src.data.shipsystems.scripts.Art_EmpBurstStats;

/**
 * Drives each of the mod's jobs in turn against one sector and one combat engine, printing what
 * each left behind. The later prints depend on the earlier steps, so the order of main's blocks
 * matters. onHit and hits only format and print results.
 */
public class Example {
    /**
     * One frame at 60 frames per second, the step given to every per-frame advance below, so 90
     * frames is 1.5 s, 300 frames is 5 s and 60 frames is 1 s.
     */
    static final float FRAME = 1f / 60f;
    /**
     * Shared by main and onHit, so the engine's arcs, damage and explosion lists add up across all
     * the jobs in one run.
     */
    static final Combat.Engine engine = new Combat.Engine();

    public static void main(String[] args) {
        Art_ModPlugin plugin = new Art_ModPlugin();

        // A new game, in a sector that holds the game's Askonia and Tyle
        Campaign.Sector sector = new Campaign.Sector();
        // Askonia and Tyle must exist before onNewGame runs, because the new game adds outposts to
        // them, which are printed below as what each system gained.
        sector.createStarSystem("Askonia").initStar("askonia", "star_red_giant", 1000f, 1500f);
        StarSystemAPI tyle = sector.createStarSystem("Tyle");
        // Antillia orbits Tyle's star, so Tyle starts with two entities and Askonia with one. The
        // subList offsets of 2 and 1 below skip exactly these.
        tyle.addPlanet("antillia", tyle.initStar("tyle", "star_yellow", 700f, 500f), "Antillia", "barren", 0f, 150f, 3000f, 100f);
        // Global has to point at the sector before onNewGame, which finds the sector through
        // Global.
        Global.startCampaign(sector, new Campaign.Factory(), new Campaign.Settings());
        plugin.onNewGame();
        // Before onNewGame the sector holds only Askonia and Tyle, so Uclora can only have come
        // from the new game.
        Campaign.StarSystem uclora = sector.systems.get("Uclora");
        System.out.println("New game: " + uclora.name + ", " + uclora.type + " at " + uclora.location + ", background "
                + uclora.background + ", centre tags " + ((Campaign.Token) uclora.center).tags + ", star " + uclora.star
                + ", hyperspace jump points asked: " + uclora.hyperspaceJumpPointsAsked);
        // A TreeMap keeps the kinds sorted, so the printed grouping is in the same order on every
        // run.
        Map<String, List<SectorEntityToken>> byKind = new TreeMap<>();
        for (SectorEntityToken entity : uclora.entities) {
            byKind.computeIfAbsent(((Campaign.Token) entity).kind, kind -> new ArrayList<>()).add(entity);
        }
        byKind.forEach((kind, entities) -> System.out.println("   " + kind + " x" + entities.size() + ": " + entities));
        // The offset is 2 for Tyle (star and Antillia) and 1 for Askonia (star), so only the
        // entities onNewGame added are printed.
        for (String name : List.of("Askonia", "Tyle")) {
            System.out.println("   " + name + " gained: " + sector.systems.get(name).entities.subList(name.equals("Tyle") ? 2 : 1, sector.systems.get(name).entities.size()));
        }

        // A battle: the Lotus ship and its enemies
        Global.startCombat(engine, new Combat.Sounds());
        EveryFrameCombatPlugin lotusEffect = new Art_LotusShieldEffect();
        lotusEffect.init(engine);
        // The arguments are id, x, y, owner and collision radius. Owners 0 and 1 are the opposing
        // sides, so the cruiser and fighter below are enemies of this ship.
        Combat.Ship ship = engine.addShip("Art_ship", 0f, 0f, 0, 100f);
        // The hull mods are also listed on the variant, because the Lotus effect only acts on
        // ships carrying its mod, as CombatJobsTest shows.
        ship.variant.hullMods.addAll(List.of("Art_Armor", "Art_LotusShield"));
        // Each mod's stat changes are applied by hand to ship.stats before anything reads them.
        new Art_Armor().applyEffectsBeforeShipCreation(HullSize.CRUISER, ship.stats, "Art_Armor");
        new Art_LotusShield().applyEffectsBeforeShipCreation(HullSize.CRUISER, ship.stats, "Art_LotusShield");
        // OUTER is the slot whose animation and sprite the Lotus effect lights up on a hit.
        Combat.Weapon outer = ship.addWeapon("OUTER", WeaponSize.LARGE);
        Combat.Ship cruiser = engine.addShip("cruiser", 300f, 0f, 1, 80f);
        Combat.Ship fighter = engine.addShip("fighter", 150f, 50f, 1, 10f);
        fighter.fighter = true;
        // The entity is added to the engine's asteroid list as well as getting the ASTEROID
        // collision class, so the EMP Burst treats it as an asteroid.
        Combat.Entity asteroid = new Combat.Entity(0f, 160f, 100, 20f);
        asteroid.collisionClass = CollisionClass.ASTEROID;
        engine.asteroids.add(asteroid);
        // The enemy shot heads toward the ship at 100 per second. CombatJobsTest expects the EMP
        // Burst to reverse it and hand it to owner 0.
        Combat.Projectile shot = new Combat.Projectile("enemy_shot", -150f, 0f, 1, 50f);
        shot.velocity.set(100f, 0f);
        Combat.Missile enemyMissile = new Combat.Missile("enemy_missile", 0f, -150f, 1, 200f);
        enemyMissile.velocity.set(0f, 100f);
        engine.projectiles.addAll(List.of(shot, enemyMissile));

        // Missiles launched from the ship, each given its AI by the mod plugin
        ship.mouseTarget = new Vector2f(cruiser.location);
        System.out.println("Missile AI picks:");
        List<Combat.Missile> missiles = new ArrayList<>();
        List<MissileAIPlugin> ais = new ArrayList<>();
        // Three mod missiles and one id the plugin has no AI for. That last pick comes back null
        // and its missile is not kept.
        for (String id : List.of(Art_ModPlugin.STING_ID, Art_ModPlugin.STUKOV_HUGE_ID, Art_ModPlugin.BLACK_HOLE_ID, "other_missile")) {
            Combat.Missile missile = new Combat.Missile(id, 0f, 100f, 0, 500f);
            missile.source = ship;
            // The chained assignment sets max and current hitpoints alike. Stukov Huge gets 2000
            // so its half-hitpoint rule is exercised below.
            missile.maxHitpoints = missile.hitpoints = id.equals(Art_ModPlugin.STUKOV_HUGE_ID) ? 2000f : 100f;
            engine.projectiles.add(missile);
            PluginPick<MissileAIPlugin> pick = plugin.pickMissileAI(missile, ship);
            System.out.println("   " + id + " -> " + (pick == null ? "none (the game's own)" : pick.plugin.getClass().getSimpleName() + " " + pick.priority));
            // Only picked missiles are kept, so indices 0, 1 and 2 are Sting, Stukov Huge and
            // Black Hole, which the lines below rely on.
            if (pick != null) {
                missiles.add(missile);
                ais.add(pick.plugin);
            }
        }
        // At (320, -60) the Black Hole is about 63 from the cruiser's centre, inside its 80
        // radius, so the cruiser takes damage. The fighter, about 192 from its edge, is only in
        // reach of arcs.
        missiles.get(2).location.set(320f, -60f);
        missiles.get(2).collisionRadius = 40f;
        // Every AI is advanced on every frame, 90 times, for 1.5 s in all.
        for (int frame = 0; frame < 90; frame++) {
            ais.forEach(ai -> ai.advance(FRAME));
        }
        for (Combat.Missile missile : missiles) {
            System.out.printf("%s after 1.5 s: facing %.1f, flight time %.1f, %d ACCELERATE commands, in play: %b%n",
                    missile.specId, missile.facing, missile.flightTime, missile.commands.size(), engine.isEntityInPlay(missile));
        }
        // subList(0, 1) and subList(0, 2) throw unless at least one damage hit and two arcs were
        // recorded.
        System.out.println("   Black Hole beside the cruiser, the fighter further: " + engine.damage.size() + " hits, the first's damage/EMP "
                + hits(engine.damage.subList(0, 1)) + "; " + engine.arcs.size() + " arcs, the first two " + hits(engine.arcs.subList(0, 2)));
        // Stukov Huge counts only hitpoints above half its 2000 maximum. 1400 leaves 400 of 1000,
        // under half of that, so the next advance takes it out of play.
        missiles.get(1).hitpoints = 1400f;
        ais.get(1).advance(FRAME);
        System.out.println("   Stukov Huge at 400 of its 1000 real hitpoints, in play: " + engine.isEntityInPlay(missiles.get(1)));

        // CombatJobsTest pins these results: 100 becomes 150, 1000 becomes 1200, and EMP taken is
        // multiplied by 0.5.
        System.out.println("Art_Armor: weapon health 100 -> " + ship.stats.getWeaponHealthBonus().computeEffective(100f)
                + ", ballistic range 1000 -> " + ship.stats.getBallisticWeaponRangeBonus().computeEffective(1000f)
                + ", EMP damage taken x" + ship.stats.getEmpDamageTakenMult().getModifiedValue() + ", description "
                + List.of(0, 1, 2, 3, 4).stream().map(i -> new Art_Armor().getDescriptionParam(i, HullSize.CRUISER)).toList()
                + ", fits: " + new Art_Armor().isApplicableToShip(ship));

        // On-hit effects on a hull hit and a shield hit on the cruiser
        Combat.Projectile stulard = new Combat.Projectile("Art_NStulard", 250f, 0f, 0, 100f);
        // The shot carries 100 damage and 300 EMP, the values the Stulard arcs pass on for a hull
        // hit.
        stulard.emp = 300f;
        stulard.source = ship;
        // The same projectile and cruiser serve both effects, and each effect is run as a hull hit
        // and then as a shield hit.
        onHit("Apon MIRV", new Art_Apon_mirv_hit(), stulard, cruiser);
        onHit("NStulard/LStulard", new Art_NStulard_LStulard_hit(), stulard, cruiser);

        // The Override beam on the cruiser
        Combat.Weapon beamWeapon = ship.addWeapon("BEAM", WeaponSize.MEDIUM);
        // One 0.1 s advance is one full tick of the beam. CombatJobsTest sees 800 flux added per
        // tick on a target that is not overloaded.
        new Art_Overridebeameffect().advance(0.1f, engine, new Combat.Beam(beamWeapon, cruiser));
        System.out.println("Override beam (damage " + beamWeapon.damage + "), 0.1 s on the cruiser: flux " + cruiser.flux.curr);

        // The EMP Burst switched on
        Art_EmpBurstStats empBurst = new Art_EmpBurstStats();
        // A single ACTIVE apply fires the burst. CombatJobsTest expects 135 flux on the ship, one
        // blast of size 700, and a fighter at half hitpoints.
        empBurst.apply(ship.stats, "Art_EmpBurst", State.ACTIVE, 1f);
        System.out.println("EMP Burst: ship flux " + ship.flux.curr + ", blasts " + engine.explosions + ", lights " + LightShader.LIGHTS.size()
                + "; fighter hitpoints " + fighter.hitpoints + " velocity " + fighter.velocity + "; asteroid hitpoints " + asteroid.hitpoints
                + "; shot owner " + shot.owner + " velocity " + shot.velocity + "; missile hitpoints " + enemyMissile.hitpoints + " velocity " + enemyMissile.velocity);
        // Further ACTIVE frames only advance the burst's timer. CombatJobsTest sees one more blast
        // once that timer runs out.
        for (int frame = 0; frame < 80; frame++) {
            empBurst.apply(ship.stats, "Art_EmpBurst", State.ACTIVE, 1f);
        }
        System.out.println("   after 80 more frames: blasts " + engine.explosions.size() + ", fighter hitpoints " + fighter.hitpoints);

        // An enemy shot landing on the Lotus ship
        Combat.Projectile hit = new Combat.Projectile("enemy_shot", 90f, 0f, 1, 300f);
        engine.projectiles.add(hit);
        // The effect needs to see the shot in flight in one frame and landed in the next, so
        // didDamage and damageTarget are set between the two advances.
        lotusEffect.advance(FRAME, List.of());
        hit.didDamage = true;
        hit.damageTarget = ship;
        lotusEffect.advance(FRAME, List.of());
        System.out.printf("Lotus Shield, a 300 hit: OUTER frame %d, alpha %.2f, colour %s, sounds %s%n", outer.animation.frame,
                outer.animation.alphaMult, outer.sprite.color, ((Combat.Sounds) Global.getSoundPlayer()).played);
        // Five seconds outlasts the lit time, which CombatJobsTest puts between 241 and 261
        // frames.
        for (int frame = 0; frame < 300; frame++) {
            lotusEffect.advance(FRAME, List.of());
        }
        System.out.println("   5 s later: OUTER frame " + outer.animation.frame + ", sprite alpha " + outer.sprite.alphaMult);

        // The artefact parts turning for a second, the system charging up
        List<Combat.Weapon> parts = List.of(ship.addWeapon("PART_S", WeaponSize.SMALL), ship.addWeapon("PART_M", WeaponSize.MEDIUM), ship.addWeapon("PART_L", WeaponSize.LARGE));
        // One effect object per part, each advanced only with its own weapon.
        List<Art_Artefact_RotationEffect> rotations = List.of(new Art_Artefact_RotationEffect(), new Art_Artefact_RotationEffect(), new Art_Artefact_RotationEffect());
        for (int frame = 0; frame < 60; frame++) {
            // The system charges up for the second half second only, when the parts turn faster.
            ship.system.chargeup = frame >= 30;
            for (int i = 0; i < 3; i++) {
                rotations.get(i).advance(FRAME, engine, parts.get(i));
            }
        }
        System.out.printf("Artefact parts after 1 s: small %.1f, medium %.1f (ship facing %.1f), large %.1f%n",
                parts.get(0).angle, parts.get(1).angle, ship.facing, parts.get(2).angle);

        // Utilities
        String key = Art_ShipKeyUtils.getShipKey(ship);
        ship.fleetMemberId = "fleet_member_1";
        // The 2-frame timer elapses on its third advance, and the 0.5 s timer once its sum passes
        // 0.5.
        Art_Timer frames = new Art_Timer(2), seconds = new Art_Timer(0.5f);
        int elapsed = 0;
        for (int frame = 0; frame < 60; frame++) {
            frames.advance();
            seconds.advance(FRAME);
            // Frame-timer hits add 1 and second-timer hits add 100, so % 100 and / 100 split the
            // two counts apart below. This holds while the frame timer elapses fewer than 100
            // times.
            elapsed += (frames.isElapsed() ? 1 : 0) + (seconds.isElapsed() ? 100 : 0);
        }
        // A fixed point entity at (500, 0) with owner 0, used only for its location and distance.
        CombatEntityAPI point = new Art_LocEntity(new Vector2f(500f, 0f), new Vector2f(), null, 0);
        System.out.println("Ship keys: " + key + " / " + Art_ShipKeyUtils.getShipKey(ship) + "; in 60 frames a 2-frame timer elapsed "
                + elapsed % 100 + " times, a 0.5 s timer " + elapsed / 100 + " times; a fixed point at " + point.getLocation()
                + " is " + org.lazywizard.lazylib.MathUtils.getDistance(point, cruiser) + " from the cruiser's edge");
    }

    /**
     * Runs the effect as a hull hit and then as a shield hit at (220, 0), the cruiser's near edge.
     * Each line prints only the arcs that call added, which is why the arc count is taken first.
     */
    static void onHit(String job, com.fs.starfarer.api.combat.OnHitEffectPlugin effect, Combat.Projectile projectile, Combat.Ship target) {
        for (boolean shieldHit : new boolean[] {false, true}) {
            int before = engine.arcs.size();
            effect.onHit(projectile, target, new Vector2f(220f, 0f), shieldHit, engine);
            System.out.println(job + (shieldHit ? " shield" : " hull") + " hit: arcs' damage/EMP " + hits(engine.arcs.subList(before, engine.arcs.size())));
        }
    }

    /**
     * Formats each hit as damage/EMP.
     */
    static List<String> hits(List<Combat.Hit> hits) {
        return hits.stream().map(hit -> hit.damage() + "/" + hit.emp()).toList();
    }
}
