// Starsector game API stand-in (the host, not fetched).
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
