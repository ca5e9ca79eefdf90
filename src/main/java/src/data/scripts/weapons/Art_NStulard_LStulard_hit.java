/*
 * Turns a projectile's hit on a ship into one or more EMP arcs from random points near the target.
 * Each round repeats only when a roll exceeds 0.6. Hull hits pass on the projectile's full damage
 * and EMP. Shield-hit arcs carry only EMP, and each shield round has about a 15% chance of an
 * extra arc from farther out that carries full damage and EMP.
 */
package src.data.scripts.weapons;

import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.CombatEntityAPI;
import com.fs.starfarer.api.combat.DamageType;
import com.fs.starfarer.api.combat.DamagingProjectileAPI;
import com.fs.starfarer.api.combat.OnHitEffectPlugin;
import com.fs.starfarer.api.combat.ShipAPI;

import java.awt.Color;

import org.lwjgl.util.vector.Vector2f;

public class Art_NStulard_LStulard_hit implements OnHitEffectPlugin {

	@Override
	public void onHit(DamagingProjectileAPI projectile, CombatEntityAPI target,Vector2f point, boolean shieldHit, CombatEngineAPI engine) {
		
		if (target instanceof ShipAPI && !shieldHit) {
			// The body always runs once and each further round has a 40% chance, so on average 1 /
			// 0.6, about 1.67, arcs spawn.
			do {
				float sc=1;
			float rn1=(float)(0.5-Math.random());
			float rn2=(float)(0.5-Math.random());
		
			float px=target.getLocation().getX();
			float py=target.getLocation().getY();
			float sr=target.getCollisionRadius();
			// Offsets in (-0.5, 0.5] keep the start point within half a collision radius of the
			// ship's centre on each axis.
			Vector2f pa = new Vector2f(px+sr*rn1, py+sr*rn2);
			// spawn emp arc to nearest point
			float emp = projectile.getEmpAmount();
			float damage = projectile.getDamageAmount();
			engine.spawnEmpArc(projectile.getSource(), pa, target, target, 
					DamageType.ENERGY,  damage*sc, emp, sr, "tachyon_lance_emp_impact", 
					20f, new Color(200,255,205,55), new Color(200,255,205,55));
			}while((float)Math.random() > 0.6f && target instanceof ShipAPI );
			
		}else if (target instanceof ShipAPI && shieldHit) {
			do {
				float sc=1;
			float rn1=(float)(0.5-Math.random());
			float rn2=(float)(0.5-Math.random());
			
			float px=target.getLocation().getX();
			float py=target.getLocation().getY();
			float hx=point.getX();
			float hy=point.getY();
			float sr=target.getCollisionRadius();		
			// The zero-weighted terms vanish, leaving the shield hit point plus a random offset of
			// up to half the collision radius per axis.
			Vector2f pa = new Vector2f(hx+1f*(hx-px)*0f+sr*rn1, hy+0.0f*(hy-py)+sr*rn2);
			float emp = projectile.getEmpAmount();
			float damage = projectile.getDamageAmount();
			// Damage times zero, so this shield arc delivers EMP only.
			engine.spawnEmpArc(projectile.getSource(), pa, target, target, DamageType.ENERGY, 0*damage, emp, 1f*sr, "tachyon_lance_emp_impact", 20f, new Color(200,255,205,55), new Color(200,255,205,55));
			if ( (float)Math.random() > 0.85f) {
				double rnd1x=(0.25-0.5*Math.random());
				// Six times a value in (-0.25, 0.25], so the extra arc can start up to 1.5
				// collision radii from the centre on each axis.
				float rn1x=(float )rnd1x+(float)rnd1x*5;
				double rnd2x=(0.25-0.5*Math.random());
				float rn2x= (float )rnd2x+(float)rnd2x*5;
			     px=target.getLocation().getX();
				 py=target.getLocation().getY();
				 Vector2f pbx = new Vector2f(px+sr*rn1x, py+sr*rn2x);
				engine.spawnEmpArc(projectile.getSource(),pbx, target, target, 
						DamageType.ENERGY,  damage, emp, 10000f, "tachyon_lance_emp_impact", 20f, new Color(200,255,205,55), new Color(200,255,205,55));	
				}
			}while((float)Math.random() > 0.6f && target instanceof ShipAPI );
	
			}
	}
}
