/*
 * Sets up a sector holding Askonia and Tyle, points Global at it, runs onNewGame and checks the
 * result. The checks cover Uclora's entities counted by kind, its type, background, centre tag,
 * the request for hyperspace jump points, and how the outposts added to Askonia and Tyle orbit one
 * another.
 */
package src.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.impl.campaign.procgen.StarSystemGenerator.StarSystemType;

import game.Campaign;

import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import src.data.scripts.Art_ModPlugin;

class NewGameTest {

    @Test
    void newGameCreatesUcloraAndTheOutposts() {
        Campaign.Sector sector = new Campaign.Sector();
        StarSystemAPI askonia = sector.createStarSystem("Askonia");
        // Askonia gets only its star, while Tyle also gets Antillia, which an outpost added by the
        // new game orbits.
        askonia.initStar("askonia", "star_red_giant", 1000f, 1500f);
        StarSystemAPI tyle = sector.createStarSystem("Tyle");
        tyle.addPlanet("antillia", tyle.initStar("tyle", "star_yellow", 700f, 500f), "Antillia", "barren", 0f, 150f, 3000f, 100f);
        Global.startCampaign(sector, new Campaign.Factory(), new Campaign.Settings());

        new Art_ModPlugin().onNewGame();

        Campaign.StarSystem uclora = sector.systems.get("Uclora");
        // merge counts each kind, and the TreeMap makes toString list kinds alphabetically,
        // matching the expected string.
        Map<String, Integer> kinds = new TreeMap<>();
        for (SectorEntityToken entity : uclora.entities) {
            kinds.merge(((Campaign.Token) entity).kind, 1, Integer::sum);
        }
        assertEquals("{asteroid_belt=1, barren=6, center=1, comm_relay=2, cryovolcanic=2, gas_giant=4, jump_point=2, "
                + "magnetic_field=4, nebula=4, ring_band=7, rocky_ice=1, station_side02=2}", kinds.toString());
        assertEquals(StarSystemType.NEBULA, uclora.type);
        assertEquals("graphics/backgrounds/Art_back.jpg", uclora.background);
        // The star is kept apart from the system's entity list.
        assertFalse(uclora.entities.contains(uclora.star));
        assertTrue(((Campaign.Token) uclora.center).tags.contains("ambient_ls"));
        assertTrue(uclora.hyperspaceJumpPointsAsked);
        // In Askonia, Art_bin_station orbits Art_bin. In Tyle, Art_blow orbits Antillia, and
        // Art_monus and Art_blow_station both orbit Art_blow.
        assertSame(askonia.getEntityById("Art_bin"), askonia.getEntityById("Art_bin_station").getOrbitFocus());
        assertSame(tyle.getEntityById("antillia"), tyle.getEntityById("Art_blow").getOrbitFocus());
        assertSame(tyle.getEntityById("Art_blow"), tyle.getEntityById("Art_monus").getOrbitFocus());
        assertSame(tyle.getEntityById("Art_blow"), tyle.getEntityById("Art_blow_station").getOrbitFocus());
    }
}
