package src.data.scripts.utils;

import com.fs.starfarer.api.combat.ShipAPI;

public final class Art_ShipKeyUtils {

    private Art_ShipKeyUtils() {}

    /**
     * Returns a key for the ship object: its fleet member id, or its hash code if it has none
     */
    public static String getShipKey(ShipAPI ship)
    {
        // A ship without a fleet member id is keyed by its hash code as a string, for example
        // "12345".
        String id = ship.getFleetMemberId();
        if (id != null)
            return id;
        else
            return ""+ship.hashCode();
    }
}
