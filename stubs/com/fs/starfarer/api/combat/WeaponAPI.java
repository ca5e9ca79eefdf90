// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

import com.fs.starfarer.api.AnimationAPI;
import com.fs.starfarer.api.graphics.SpriteAPI;
import com.fs.starfarer.api.loading.WeaponSlotAPI;

import org.lwjgl.util.vector.Vector2f;

public interface WeaponAPI {
    enum WeaponSize { SMALL, MEDIUM, LARGE }

    ShipAPI getShip();
    WeaponSlotAPI getSlot();
    WeaponSize getSize();
    Vector2f getLocation();
    float getCurrAngle();
    void setCurrAngle(float angle);
    float getRange();
    float getProjectileSpeed();
    DamageType getDamageType();
    DamageAPI getDamage();
    DerivedWeaponStatsAPI getDerivedStats();
    AnimationAPI getAnimation();
    SpriteAPI getSprite();

    interface DerivedWeaponStatsAPI {
        float getDps();
    }
}
