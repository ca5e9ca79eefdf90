// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api.combat;

import java.util.List;

import org.lwjgl.util.vector.Vector2f;

public interface BoundsAPI {
    List<SegmentAPI> getSegments();

    interface SegmentAPI {
        Vector2f getP1();
        Vector2f getP2();
    }
}
