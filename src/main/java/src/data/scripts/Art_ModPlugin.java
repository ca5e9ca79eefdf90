/*
 * Builds the Uclora star system into the sector whenever a new game starts, and supplies the mod's
 * own AI for three of its missile projectiles. pickMissileAI picks an AI class by the missile's
 * projectile spec id. For any other id it returns null, so this plugin offers no AI for that
 * missile.
 */
package src.data.scripts;

import com.fs.starfarer.api.BaseModPlugin;
import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.PluginPick;
import com.fs.starfarer.api.campaign.CampaignPlugin;
import com.fs.starfarer.api.combat.MissileAIPlugin;
import com.fs.starfarer.api.combat.MissileAPI;
import com.fs.starfarer.api.combat.ShipAPI;

import src.data.scripts.ai.Art_Black_Hole_ai;
import src.data.scripts.ai.Art_Sting_ai;
import src.data.scripts.ai.Art_Stukov_Huge_ai;
import src.data.scripts.world.systems.Art_UcloraGen;

public class Art_ModPlugin extends BaseModPlugin {

    public static final String STING_ID = "Art_sting";
    public static final String STUKOV_HUGE_ID = "Art_stukov_huge";
    public static final String BLACK_HOLE_ID = "Art_black_hole";

    @Override
    public void onNewGame() {
        new Art_UcloraGen().generate(Global.getSector());
    }

    @Override
    public PluginPick<MissileAIPlugin> pickMissileAI(MissileAPI missile, ShipAPI launchingShip) {
        MissileAIPlugin ai;
        // The switch is on a String, so a null projectile spec id would throw a
        // NullPointerException here instead of reaching the default branch.
        switch (missile.getProjectileSpecId()) {
            case STING_ID:
                ai = new Art_Sting_ai(missile, launchingShip);
                break;
            case STUKOV_HUGE_ID:
                ai = new Art_Stukov_Huge_ai(missile);
                break;
            case BLACK_HOLE_ID:
                // The black hole AI gets its own new Sting AI, built for this same missile and
                // launching ship. It is not shared with any other missile.
                ai = new Art_Black_Hole_ai(missile, new Art_Sting_ai(missile, launchingShip), launchingShip);
                break;
            default:
                return null;
        }
        // Every missile that reaches this line gets the chosen AI at the same MOD_SPECIFIC
        // priority.
        return new PluginPick<MissileAIPlugin>(ai, CampaignPlugin.PickPriority.MOD_SPECIFIC);
    }
}
