package src.data.scripts.utils;

/**
 * Tunable parameters for the repair system.
 */
class Art_Constants {
    /** Total fraction of CR loss that gets restored across all repairs (0.0 for no auto-repair). */
    public static final float TOTAL_REPAIR_FACTOR = 1.0f;
    /** Fraction of CR loss from myriad damage combined */
    public static final float TOTAL_CR_LOSS = 0.01f;
    /** Percentage of CR fixed when repaired fully in dock (0.0-0.98) */
    public static final float BASE_REPAIR_EFFICIENCY = 0.8f;
    /** Seconds after battle end before repairs begin (0.0 for instant repairs) */
    public static final float REPAIR_TIMEOUT = 1.0f;
    /** How fast CR loss is repaired when the auto-repair system first triggers, fraction of total per day (0.0-1.0, includes repair factor) */
    public static final float BASE_REPAIR_RATE = 0.2f;
    /** How fast CR loss is repaired when the repair system gets more efficient, as fraction of total per day (0.0-1.0, includes repair factor)  */
    public static final float REPAIR_RATE = 0.01f;

    /** How slowly repair efficiency increases as ship is repaired (larger for slower, appropriate range is 2.0 to 3.0).
     */
    public static final float EFFICIENCY_CURVE_POWER = 2.0f;
}
