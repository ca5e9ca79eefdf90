/*
 * Adds outpost bodies to two existing star systems and builds a new nebula-type system named
 * Uclora at a fixed sector location. generate first calls generateOutpost, then creates the system
 * and fills it with two groups of gas giants, moons, ring bands, magnetic-field terrain, relays,
 * stations, jump points and nebula terrain. Bodies are placed relative to entities created earlier
 * in the same method, so creation order matters. At the end the star is swapped for a non-star
 * center, the orbits of entities circling the star or that center are cleared, and the star
 * reference is set back before hyperspace jump points are generated.
 */
package src.data.scripts.world.systems;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.JumpPointAPI;
import com.fs.starfarer.api.campaign.OrbitAPI;
import com.fs.starfarer.api.campaign.PlanetAPI;
import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.impl.campaign.procgen.StarAge;
import com.fs.starfarer.api.impl.campaign.procgen.StarSystemGenerator;
import com.fs.starfarer.api.impl.campaign.terrain.MagneticFieldTerrainPlugin;
import com.fs.starfarer.api.impl.campaign.terrain.StarCoronaTerrainPlugin;
import com.fs.starfarer.api.util.Misc;

import java.awt.Color;

public class Art_UcloraGen {
    /**
     * generateOutpost runs before the new system exists, so it touches only the named systems
     * already in the sector.
     */
    public void generate(SectorAPI sector) {
        this.generateOutpost(sector);
        StarSystemAPI system = sector.createStarSystem("Uclora");
        system.getLocation().set(-10000.0F, -17000.0F);
        system.setType(StarSystemGenerator.StarSystemType.NEBULA);
        system.setBackgroundTextureFilename("graphics/backgrounds/Art_back.jpg");
        // Radius and corona size are both zero; the star serves as an orbit anchor and is removed
        // from the system near the end.
        PlanetAPI star = system.initStar("Art_staruclova", "nebula_center_old", 0.0F, 0.0F);

        // Arguments after the type are angle, radius, orbit distance and orbit days: radius 700,
        // orbiting 6000 units out over 400 days.
        PlanetAPI ucloraI = system.addPlanet("Art_ucloraI", star, "I-Uclora", "gas_giant", 0.0F, 700.0F, 6000.0F, 400.0F);
        SectorEntityToken relay = system.addCustomEntity("Art_relay", "Uclora Relay", "comm_relay", "noir");
        relay.setCircularOrbit(star, 120.0F, 1400.0F, 100.0F);
        JumpPointAPI jumpPoint = Global.getFactory().createJumpPoint(
                "Art_jump_I", "Jump Point");
        // The jump point circles ucloraI at angle 60, 1500 + 400 = 1900 units out, with a 120 * 2
        // = 240 day period.
        OrbitAPI orbit = Global.getFactory().createCircularOrbit(ucloraI, 60, 1500 + 400, 120 * 2);
        jumpPoint.setOrbit(orbit);
        jumpPoint.setRelatedPlanet(ucloraI);
        jumpPoint.setStandardWormholeToHyperspaceVisual();
        system.addEntity(jumpPoint);
        // The sizes scale with the planet's radius; with radius 700 the four size arguments come
        // to 1000, 500, 800 and 800 + 350 = 1150.
        SectorEntityToken magneticField = system.addTerrain("magnetic_field",
                new MagneticFieldTerrainPlugin.MagneticFieldParams(ucloraI.getRadius()+100 + 200,
                (ucloraI.getRadius()+100 + 200) / 2.0F, ucloraI, ucloraI.getRadius() + 100,
                ucloraI.getRadius() + 100 + 350, new Color(50, 20, 100, 40),
                0.5f, new Color[] { new Color(140, 100, 235), new Color(180, 110, 210), new Color(150, 140, 190), new Color(140, 190, 210),
                        new Color(90, 200, 170), new Color(65, 230, 160), new Color(20, 220, 70) }));
        // Zero angle and zero radius keep the field centred on the planet as it moves.
        magneticField.setCircularOrbit(ucloraI, 0, 0, 100);
        // The eighth argument is the band's distance from ucloraI: 1000 + 50 = 1050 here and 2500
        // on the next line.
        system.addRingBand(ucloraI, "misc", "rings_ice0", 256.0F, 2, Color.white, 256.0F, 1000+50, 45.0F, "ring", null);
        system.addRingBand(ucloraI, "misc", "rings_ice0", 256.0F, 2, Color.white, 256.0F, 2500, 90.0F, "ring", null);

        PlanetAPI ucloraII = system.addPlanet("Art_ucloraII", star, "II-Uclora", "gas_giant", 250, 500, 5500, 240f);
        ucloraII.getSpec().setGlowColor(new Color(245,  50,  20, 100));
        ucloraII.getSpec().setUseReverseLightForGlow(true);
        ucloraII.getSpec().setAtmosphereThickness(0.5f);
        ucloraII.getSpec().setCloudRotation(10f);
        ucloraII.getSpec().setPitch(20f);
        ucloraII.getSpec().setAtmosphereThicknessMin(80f);
        // This second thickness call overrides the 0.5 set above, so 0.3 is the value left in the
        // spec.
        ucloraII.getSpec().setAtmosphereThickness(0.3f);
        ucloraII.getSpec().setAtmosphereColor(new Color(255, 150, 50, 205));
        // Sizes come from ucloraI's radius (700), giving 900, 450, 750 and 1000; only the orbit
        // below ties the field to ucloraII.
        magneticField = system.addTerrain("magnetic_field",
                new MagneticFieldTerrainPlugin.MagneticFieldParams(ucloraI.getRadius() + 200,
                        (ucloraI.getRadius() + 200) / 2.0F, ucloraI, ucloraI.getRadius() + 50,
                        ucloraI.getRadius() + 50 + 250, new Color(50, 20, 100, 40),
                        0.5f, new Color[] { new Color(140, 100, 235), new Color(180, 110, 210), new Color(150, 140, 190), new Color(140, 190, 210),
                        new Color(90, 200, 170), new Color(65, 230, 160), new Color(20, 220, 70) }));
        magneticField.setCircularOrbit(ucloraII, 0, 0, 100);
        // Ten asteroids around ucloraII, 1000 units out in a 200-unit-wide belt, with orbit
        // periods between 10 and 45 days.
        system.addAsteroidBelt(ucloraII, 10, 1000.0F, 200.0F, 10.0F, 45.0F, "asteroid_belt", null);
        system.addRingBand(ucloraII, "misc", "rings_ice0", 256.0F, 2, Color.white, 256.0F, 1000, 40.0F, "ring", null);
        system.addPlanet("Art_ucloraIII", ucloraII, "III-Uclora", "barren", 0, 60, 1000, 40f);

        // Orbit distance is 11 * 1320 = 14520 units, the farthest body from the star.
        PlanetAPI ucloraIV = system.addPlanet("Art_ucloraIV",
                star, "IV-Uclora", "cryovolcanic", 130f, 600f, 11 * 1320, 400f);
        ucloraIV.getSpec().setGlowTexture(Global.getSettings().getSpriteName("hab_glows", "aurorae"));
        ucloraIV.getSpec().setGlowColor(new Color(255, 50, 240, 245));
        ucloraIV.getSpec().setUseReverseLightForGlow(true);
        ucloraIV.getSpec().setPitch(15f);
        ucloraIV.getSpec().setTilt(40f);
        ucloraIV.getSpec().setPlanetColor(new Color(255, 240, 235));
        // The glow, pitch, tilt and colour edits to the spec only show once they are applied here.
        ucloraIV.applySpecChanges();
        system.addPlanet("Art_ucloraV", ucloraIV, "V-Uclora", "rocky_ice", 130f, 100f, 820f, 50f);
        // Kept in a variable because the station below orbits this moon.
        SectorEntityToken ucloraVI = system.addPlanet("Art_ucloraVI", ucloraIV, "VI-Uclora", "barren", 260f, 200f, 1200f, 50f);
        system.addRingBand(ucloraIV, "misc", "rings_ice0", 256.0F, 2, Color.white, 256.0F, 1000, 40.0F, "ring", null);
        SectorEntityToken station = system.addCustomEntity("Art_stationI", "Tao", "station_side02", "noir");
        // Pointing-down orbit around VI-Uclora: angle 45, 300 units out, 50 days.
        station.setCircularOrbitPointingDown(ucloraVI, 45, 300, 50);
        // The same image is loaded twice with different size arguments and ages (4 by 4 OLD, then
        // 130 by 130 AVERAGE).
        Misc.addNebulaFromPNG("data/campaign/terrain/Art_nebula.png", 0, 0, system,
                "terrain", "nebula_amber", 4, 4, StarAge.OLD);
        Misc.addNebulaFromPNG("data/campaign/terrain/Art_nebula.png", 0, 0, system,
                "terrain", "nebula_amber", 130, 130, StarAge.AVERAGE);

        // The second group starts closer in: radius 400 at 2500 units from the star.
        PlanetAPI mefleshanI = system.addPlanet("Art_mefleshanI", star, "I-Mefleshan", "gas_giant", 0.0F, 400.0F, 2500.0F, 400.0F);
        relay = system.addCustomEntity("Art_relay", "MefleshanI Relay", "comm_relay", "Lte");
        relay.setCircularOrbit(mefleshanI, 120.0F, 1000.0F, 100.0F);
        jumpPoint = Global.getFactory().createJumpPoint(
                "Art_jump_I", "Jump Point");
        // Same 1900-unit, 240-day geometry as the first jump point, but around mefleshanI.
        orbit = Global.getFactory().createCircularOrbit(mefleshanI, 60, 1500 + 400, 120 * 2);
        jumpPoint.setOrbit(orbit);
        jumpPoint.setRelatedPlanet(mefleshanI);
        jumpPoint.setStandardWormholeToHyperspaceVisual();
        system.addEntity(jumpPoint);
        // With mefleshanI's radius 400 the size arguments come to 700, 350, 500 and 850.
        magneticField = system.addTerrain("magnetic_field",
                new MagneticFieldTerrainPlugin.MagneticFieldParams(mefleshanI.getRadius()+100 + 200,
                (mefleshanI.getRadius()+100 + 200) / 2.0F, mefleshanI, mefleshanI.getRadius() + 100,
                mefleshanI.getRadius() + 100 + 350, new Color(50, 20, 100, 40),
                0.5f, new Color[] { new Color(140, 100, 235), new Color(180, 110, 210), new Color(150, 140, 190), new Color(140, 190, 210),
                        new Color(90, 200, 170), new Color(65, 230, 160), new Color(20, 220, 70) }));
        magneticField.setCircularOrbit(mefleshanI, 0, 0, 100);

        PlanetAPI mefleshanII = system.addPlanet("Art_mefleshanII", star, "II-Mefleshan", "gas_giant", 90, 500, 5500, 400f);
        system.addRingBand(mefleshanII, "misc", "rings_ice0", 256.0F, 2, Color.white, 256.0F, 1000+50, 45.0F, "ring", null);
        // Sizes are taken from mefleshanI (600, 300, 450, 700), while the orbit below centres the
        // field on mefleshanII.
        magneticField = system.addTerrain("magnetic_field",
                new MagneticFieldTerrainPlugin.MagneticFieldParams(mefleshanI.getRadius() + 200,
                        (mefleshanI.getRadius() + 200) / 2.0F, mefleshanI, mefleshanI.getRadius() + 50,
                        mefleshanI.getRadius() + 50 + 250, new Color(50, 20, 100, 40),
                        0.5f, new Color[] { new Color(140, 100, 235), new Color(180, 110, 210), new Color(150, 140, 190), new Color(140, 190, 210),
                        new Color(90, 200, 170), new Color(65, 230, 160), new Color(20, 220, 70) }));
        magneticField.setCircularOrbit(mefleshanII, 0, 0, 100);
        system.addRingBand(mefleshanII, "misc", "rings_ice0", 256.0F, 2, Color.white, 256.0F, 1000, 40.0F, "ring", null);
        system.addPlanet("Art_mefleshanIII", mefleshanII, "III-Mefleshan", "barren", 0, 60, 1000, 40f);

        // This body orbits mefleshanI, not the star, at 3520 units, so it is unaffected by the
        // orbit clearing below.
        PlanetAPI mefleshanIV = system.addPlanet("Art_mefleshanIV",
                mefleshanI, "IV-Mefleshan", "cryovolcanic", 130f, 300f, 3520f, 400f);
        mefleshanIV.getSpec().setGlowTexture(Global.getSettings().getSpriteName("hab_glows", "aurorae"));
        mefleshanIV.getSpec().setGlowColor(new Color(255, 50, 240, 245));
        mefleshanIV.getSpec().setUseReverseLightForGlow(true);
        mefleshanIV.getSpec().setPitch(15f);
        mefleshanIV.getSpec().setTilt(40f);
        mefleshanIV.getSpec().setPlanetColor(new Color(255, 240, 235));
        mefleshanIV.applySpecChanges();
        system.addPlanet("Art_mefleshanV", mefleshanIV, "V-Mefleshan", "barren", 130f, 100f, 820f, 50f);
        // Also a satellite of mefleshanI; held in a variable for the station orbit.
        SectorEntityToken mefleshanVI = system.addPlanet("Art_mefleshanVI", mefleshanI, "VI-Mefleshan", "barren", 260f, 200f, 1200f, 50f);
        system.addRingBand(mefleshanIV, "misc", "rings_ice0", 256.0F, 2, Color.white, 256.0F, 1000, 40.0F, "ring", null);
        // Sits 500 units from mefleshanII, inside the 1000-unit ring band.
        system.addPlanet("Art_mefleshanVII", mefleshanII, "VII-Mefleshan", "barren", 180f, 60f, 500f, 40f);
        station = system.addCustomEntity("Art_stationI", "Mina", "station_side02", "Lte");
        station.setCircularOrbitPointingDown(mefleshanVI, 45, 300, 50);
        Misc.addNebulaFromPNG("data/campaign/terrain/Art_nebula.png", 0, 0, system,
                "terrain", "nebula_amber", 4, 4, StarAge.OLD);
        Misc.addNebulaFromPNG("data/campaign/terrain/Art_nebula.png", 0, 0, system,
                "terrain", "nebula_amber", 130, 130, StarAge.AVERAGE);

        // Turn the star into a non-star center: drop it and its corona, detach orbits, then restore it for hyperspace generation
        star.setSkipForJumpPointAutoGen(true);
        // The local variable keeps the star object for the corona lookup, the orbit checks and
        // setStar below.
        system.removeEntity(star);
        StarCoronaTerrainPlugin coronaPlugin = Misc.getCoronaFor(star);
        // The lookup can return null, so the corona is removed only when one is found.
        if (coronaPlugin != null)
            system.removeEntity(coronaPlugin.getEntity());
        // The star reference is cleared before initNonStarCenter so the system builds a separate
        // center entity.
        system.setStar(null);
        system.initNonStarCenter();
        // Only entities whose focus is the star or the new center lose their orbit: the planets
        // and relay placed directly on the star. Moons, stations and fields orbiting planets keep
        // theirs.
        for (SectorEntityToken entity : system.getAllEntities()) {
            if (entity.getOrbitFocus() == star || entity.getOrbitFocus() == system.getCenter())
                entity.setOrbit(null);
        }
        // The tag goes on the new center entity, not the removed star.
        system.getCenter().addTag("ambient_ls");
        // The star is assigned back after the center exists, and the skip flag set above still
        // applies for the jump point generation that follows.
        system.setStar(star);
        system.autogenerateHyperspaceJumpPoints(true, false);
    }

    /**
     * Both systems are looked up by name with no null check; if Askonia is missing,
     * system.getStar() throws a NullPointerException.
     */
    private void generateOutpost(SectorAPI sector) {
    StarSystemAPI system = sector.getStarSystem("Askonia");
    PlanetAPI star = system.getStar();
    SectorEntityToken station;
    PlanetAPI planet;

        // Bin orbits Askonia's star at angle 0 with radius 60, 3500 units out, over 200 days.
        planet = system.addPlanet("Art_bin",	star, 		"Bin", 			"arid",   0, 60, 3500, 200);
        planet.getSpec().setGlowTexture(Global.getSettings().getSpriteName("hab_glows", "asharu"));
        planet.getSpec().setGlowColor(new Color(255, 255, 255, 255));
        planet.getSpec().setUseReverseLightForGlow(true);
        // Needed for the glow texture and colour set above to take effect.
        planet.applySpecChanges();

        station = system.addCustomEntity("Art_bin_station", "Long-X5195",
                "station_side02", "Lte");
        // The planet is looked up again by its id "Art_bin", which resolves to the planet just
        // added above.
        station.setCircularOrbitPointingDown(system.getEntityById("Art_bin"), 25, 500, 50);
        station.setInteractionImage("illustrations", "orbital");

    // The system variable is reused, so every later addition goes into Tyle.
    system = sector.getStarSystem("Tyle");
    SectorEntityToken antillia = system.getEntityById("antillia");

        // Blow orbits the existing antillia entity, and Monus orbits Blow through the planet
        // variable.
        planet = system.addPlanet("Art_blow",	antillia, 		"Blow", 	"water",   100, 70, 1500, 300);
        system.addPlanet("Art_monus",	planet, 		"Monus", 	"cryovolcanic",  30, 40, 600, 100);

        station = system.addCustomEntity("Art_blow_station", "Long-X5196", "station_side02", "Lte");
        // The station orbits Blow at angle 45, 300 units out, with a 50-day period.
        station.setCircularOrbitPointingDown(system.getEntityById("Art_blow"), 45, 300, 50);

    }
}
