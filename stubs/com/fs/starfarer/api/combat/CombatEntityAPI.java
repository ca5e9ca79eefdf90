// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

import org.lwjgl.util.vector.Vector2f;

public interface CombatEntityAPI {
    Vector2f getLocation();
    Vector2f getVelocity();
    float getFacing();
    void setFacing(float facing);
    int getOwner();
    void setOwner(int owner);
    float getCollisionRadius();
    void setCollisionRadius(float radius);
    CollisionClass getCollisionClass();
    float getMass();
    BoundsAPI getExactBounds();
    ShieldAPI getShield();
    float getHullLevel();
    float getHitpoints();
    float getMaxHitpoints();
}
