// Starsector API stand-in (the host game, not fetched): only what the mod calls.
package com.fs.starfarer.api.combat;

public interface MutableShipStatsAPI {
    CombatEntityAPI getEntity();
    MutableStat getEmpDamageTakenMult();
    MutableStat getCrewLossMult();
    MutableStat getCriticalMalfunctionChance();
    MutableStat getHighExplosiveDamageTakenMult();
    MutableStat getArmorDamageTakenMult();
    MutableStat getShieldDamageTakenMult();
    MutableStat getFluxCapacity();
    StatBonus getWeaponHealthBonus();
    StatBonus getBallisticWeaponRangeBonus();
    StatBonus getPhaseCloakActivationCostBonus();
}
