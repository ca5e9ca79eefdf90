// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

public interface DamagingProjectileAPI extends CombatEntityAPI {
    boolean didDamage();
    CombatEntityAPI getDamageTarget();
    float getDamageAmount();
    float getEmpAmount();
    DamageType getDamageType();
    WeaponAPI getWeapon();
    float getElapsed();
    ShipAPI getSource();
    void setSource(ShipAPI source);
    String getProjectileSpecId();
}
