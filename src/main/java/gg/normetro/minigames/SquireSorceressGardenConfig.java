/*
 * Declares the plug-in's four settings, stored under one group. Each default method gives the
 * value used until its key is set, so the plug-in starts in the minigame with herb picking and
 * staminas off.
 */
package gg.normetro.minigames;

import minigame.sorceressgarden.juice.BotActivity;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup(SquireSorceressGardenConfig.GROUP)
public interface SquireSorceressGardenConfig extends Config {

	String GROUP = "squiresorceressgarden";

	@ConfigItem(keyName = "botActivity", name = "Activity")
	default BotActivity botActivity() { return BotActivity.MINIGAME; }

	@ConfigItem(keyName = "pickHerbs", name = "Pick herbs")
	default boolean pickHerbs() { return false; }

	@ConfigItem(keyName = "useStaminas", name = "Use staminas")
	default boolean useStaminas() { return false; }

	@ConfigItem(keyName = "stamAmount", name = "Stamina amount")
	default int stamAmount() { return 1; }
}
