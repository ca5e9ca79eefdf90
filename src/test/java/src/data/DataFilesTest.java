/*
 * Reads the mod's data files from the working directory, loads every src.data class each one
 * names, and checks each is the type the game expects for that file, with an exact count per file.
 * It also checks that each row of hull_mods.csv uses its class's name as its id.
 */
package src.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fs.starfarer.api.BaseModPlugin;
import com.fs.starfarer.api.combat.BaseHullMod;
import com.fs.starfarer.api.combat.EveryFrameCombatPlugin;
import com.fs.starfarer.api.plugins.ShipSystemStatsScript;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class DataFilesTest {

    @Test
    void everyClassTheFilesNameLoadsAsTheTypeTheGameExpects() throws Exception {
        assertNames("mod_info.json", BaseModPlugin.class, 1);
        assertNames("data/config/settings.json", EveryFrameCombatPlugin.class, 1);
        assertNames("data/hullmods/hull_mods.csv", BaseHullMod.class, 2);
        assertNames("data/shipsystems/Art_EmpBurst.system", ShipSystemStatsScript.class, 1);

        // Each hull mod's id is the one its code looks for: its class's name
        Matcher row = Pattern.compile("^[^,]*,(\\w+),.*,src\\.data\\.hullmods\\.(\\w+),", Pattern.MULTILINE)
                .matcher(Files.readString(Path.of("data/hullmods/hull_mods.csv")));
        while (row.find()) {
            assertEquals(row.group(2), row.group(1));
        }
    }

    private static void assertNames(String file, Class<?> type, int count) throws Exception {
        // Any dotted name starting with src.data. counts, wherever it appears in the file, so the
        // count catches extra names as well as missing ones.
        Matcher name = Pattern.compile("src\\.data\\.[\\w.]+").matcher(Files.readString(Path.of(file)));
        int found = 0;
        for (; name.find(); found++) {
            // Class.forName throws when a named class does not exist, which also fails the test.
            assertTrue(type.isAssignableFrom(Class.forName(name.group())), name.group() + " in " + file);
        }
        assertEquals(count, found, file);
    }
}
