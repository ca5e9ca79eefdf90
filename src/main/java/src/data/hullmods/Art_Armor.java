/*
 * Hull modification that, before the ship is created, lowers EMP, high-explosive, crew-loss and
 * critical-malfunction multipliers and raises weapon health and ballistic range by percentages.
 * getDescriptionParam returns the same constants as text, so the numbers shown follow the values
 * applied.
 */
package src.data.hullmods;

import com.fs.starfarer.api.combat.BaseHullMod;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;

public class Art_Armor extends BaseHullMod {

    /**
     * Each constant is a whole percent. Reductions become multipliers as 1 - value * 0.01, so 50
     * gives 0.5 and halves that stat.
     */
    private static final int EMPDAMAGE = 50;
    private static final int WEAPONHEALTH = 50;
    private static final int WEAPONRANGE = 20;
    private static final int CREWLOSS = 10;
    private static final int CRMALFUNCTION = 25;
    private static final int HEDAMAGE = 50;
    private static final int DAMAGE = 0;


    @Override
    public void applyEffectsBeforeShipCreation(ShipAPI.HullSize hullSize, MutableShipStatsAPI stats, String id) {

        stats.getEmpDamageTakenMult().modifyMult(id, 1f - EMPDAMAGE * 0.01f);

        stats.getWeaponHealthBonus().modifyPercent(id, WEAPONHEALTH);

        stats.getBallisticWeaponRangeBonus().modifyPercent(id, WEAPONRANGE);

        stats.getCrewLossMult().modifyMult(id, 1f - CREWLOSS * 0.01f);

        stats.getCriticalMalfunctionChance().modifyMult(id, 1f - CRMALFUNCTION * 0.01f);

        stats.getHighExplosiveDamageTakenMult().modifyMult(id, 1f - HEDAMAGE * 0.01f);

        // DAMAGE is 0, so this multiplier is 1 and armor damage taken is left unchanged.
        stats.getArmorDamageTakenMult().modifyMult(id, 1f - DAMAGE * 0.01f);
    }

    @Override
    public String getDescriptionParam(int index, ShipAPI.HullSize hullSize) {
        // Indices 0 to 4 fill the description's placeholders in order, and any other index returns
        // null.
        if (index == 0) {
            return "" + WEAPONHEALTH;
        }
        if (index == 1) {
            return "" + WEAPONRANGE;
        }
        if (index == 2) {
            return "" + EMPDAMAGE;
        }
        if (index == 3) {
            return "" + HEDAMAGE;
        }
        if (index == 4) {
            return "" + DAMAGE;
        }

        return null;
    }

    public boolean isApplicableToShip(ShipAPI ship) {
        return true;
    }
}
