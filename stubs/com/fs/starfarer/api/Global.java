// Starsector game API stand-in (the host, not fetched).
package com.fs.starfarer.api;

import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.combat.CombatEngineAPI;

public class Global {
    private static SectorAPI sector;
    private static FactoryAPI factory;
    private static SettingsAPI settings;
    private static CombatEngineAPI combatEngine;
    private static SoundPlayerAPI soundPlayer;

    /** The host sets these as it starts a campaign. */
    public static void startCampaign(SectorAPI sector, FactoryAPI factory, SettingsAPI settings) {
        Global.sector = sector;
        Global.factory = factory;
        Global.settings = settings;
    }

    /** The host sets these as it starts a battle. */
    public static void startCombat(CombatEngineAPI combatEngine, SoundPlayerAPI soundPlayer) {
        Global.combatEngine = combatEngine;
        Global.soundPlayer = soundPlayer;
    }

    public static SectorAPI getSector() {
        return sector;
    }

    public static FactoryAPI getFactory() {
        return factory;
    }

    public static SettingsAPI getSettings() {
        return settings;
    }

    public static CombatEngineAPI getCombatEngine() {
        return combatEngine;
    }

    public static SoundPlayerAPI getSoundPlayer() {
        return soundPlayer;
    }
}
