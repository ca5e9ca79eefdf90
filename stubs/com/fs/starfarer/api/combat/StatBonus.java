// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

import java.util.HashMap;
import java.util.Map;

public class StatBonus {
    private final Map<String, Float> percents = new HashMap<>();

    public void modifyPercent(String source, float value) {
        percents.put(source, value);
    }

    public float computeEffective(float baseValue) {
        float percent = 0f;
        for (float value : percents.values()) {
            percent += value;
        }
        return baseValue * (1f + percent / 100f);
    }
}
