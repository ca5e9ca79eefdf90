/*
 * Stands in as a combat entity that carries only a location, velocity, exact bounds and owner, all
 * fixed at construction. Every other getter returns a constant: radius 1, mass 1, collision class
 * SHIP, no shield, and zero facing, hull level and hitpoints. Every setter ignores its argument.
 */
package src.data.scripts.utils;

import com.fs.starfarer.api.combat.BoundsAPI;
import com.fs.starfarer.api.combat.CollisionClass;
import com.fs.starfarer.api.combat.CombatEntityAPI;
import com.fs.starfarer.api.combat.ShieldAPI;

import org.lwjgl.util.vector.Vector2f;

public class Art_LocEntity implements CombatEntityAPI {
    private Vector2f loc, velocity;
    private BoundsAPI bound;
    private int owner;


    /**
     * The vectors are stored as given, so a caller that later changes them also moves or speeds up
     * this entity.
     */
    public Art_LocEntity(Vector2f  loc,Vector2f  velocity,BoundsAPI  bound, int   owner) {  //多参数构造器
        this.loc=loc;
        this.velocity=velocity;
        this.bound=bound;
        this.owner=owner;}

    /**
     * Returns the stored vector itself, so changes made through it alter the entity's location.
     */
    public  Vector2f getLocation(){
        return this.loc;
    }


    public Vector2f getVelocity() {
        return this.velocity;
    }

    public float getFacing() {
        return 0;
    }


    public void setFacing(float v) {

    }

    public float getAngularVelocity() {
        return 0;
    }

    public void setAngularVelocity(float v) {

    }


    public int getOwner() {
        return this.owner;
    }


    public void setOwner(int i) {

    }

    public float getCollisionRadius() {
        return 1;
    }


    public CollisionClass getCollisionClass() {
        return CollisionClass.SHIP;
    }


    public void setCollisionClass(CollisionClass collisionClass) {

    }

    public float getMass() {
        return 1;
    }

    public void setMass(float v) {

    }

    @Override
    public BoundsAPI getExactBounds() {
        return bound;
    }

    @Override
    public ShieldAPI getShield() {
        return null;
    }
    @Override
    public float getHullLevel(){
        return 0;
    }

    public float getHitpoints() {
        return 0;
    }

    public float getMaxHitpoints() {
        return 0;
    }

    @Override
    public void setCollisionRadius(float radius) {

    }
}
