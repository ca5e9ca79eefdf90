// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.util;

public class IntervalUtil {
    private final float minInterval, maxInterval;
    private float interval, elapsed;
    private boolean intervalElapsed;

    public IntervalUtil(float minInterval, float maxInterval) {
        this.minInterval = minInterval;
        this.maxInterval = maxInterval;
        this.interval = minInterval + (float) Math.random() * (maxInterval - minInterval);
    }

    public void advance(float amount) {
        elapsed += amount;
        intervalElapsed = elapsed >= interval;
        if (intervalElapsed) {
            elapsed -= interval;
            interval = minInterval + (float) Math.random() * (maxInterval - minInterval);
        }
    }

    public boolean intervalElapsed() {
        return intervalElapsed;
    }
}
