// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import org.lwjgl.util.vector.Vector2f;

public interface CombatEngineAPI {
    boolean isPaused();
    Map<String, Object> getCustomData();
    List<ShipAPI> getShips();
    List<DamagingProjectileAPI> getProjectiles();
    List<MissileAPI> getMissiles();
    List<CombatEntityAPI> getAsteroids();
    List<BeamAPI> getBeams();
    boolean isEntityInPlay(CombatEntityAPI entity);
    void removeEntity(CombatEntityAPI entity);
    void applyDamage(CombatEntityAPI target, Vector2f point, float damage, DamageType type, float emp,
                     boolean bypassShields, boolean dealsSoftFlux, Object source);
    EmpArcEntityAPI spawnEmpArc(ShipAPI source, Vector2f point, CombatEntityAPI anchor, CombatEntityAPI target,
                                DamageType type, float damage, float emp, float maxRange, String impactSoundId,
                                float thickness, Color fringe, Color core);
    void addHitParticle(Vector2f loc, Vector2f vel, float size, float brightness, float duration, Color color);
    void addSmoothParticle(Vector2f loc, Vector2f vel, float size, float brightness, float duration, Color color);
    void spawnExplosion(Vector2f loc, Vector2f vel, Color color, float size, float duration);
}
