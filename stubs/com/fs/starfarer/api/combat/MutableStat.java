// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

import java.util.HashMap;
import java.util.Map;

public class MutableStat {
    private final float base;
    private final Map<String, Float> mults = new HashMap<>();

    public MutableStat(float base) {
        this.base = base;
    }

    public void modifyMult(String source, float value) {
        mults.put(source, value);
    }

    public float getBaseValue() {
        return base;
    }

    public float getModifiedValue() {
        float value = base;
        for (float mult : mults.values()) {
            value *= mult;
        }
        return value;
    }
}
