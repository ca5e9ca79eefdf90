// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

public enum DamageType { KINETIC, HIGH_EXPLOSIVE, FRAGMENTATION, ENERGY }
