/* Stand-in for the game client: a launcher that does the client's part for the plug-in (load, start, ticks, events, overlay, stop) in a small world laid out for the activity named by the first argument. */
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.minigames.SquireSorceressGarden;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.XpDropEvent;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.InventoryChanged;
import net.unethicalite.api.events.InventoryChanged.ChangeType;
import standin.World;

public final class RuneLite {

	private static final WorldPoint BANK = new WorldPoint(3269, 3167, 0);

	/**
	 * Unlike RuneLite's own launcher, which opens the client, this main takes the activity from
	 * its first argument and lays out a small world. It posts ten ticks, a herb and a sq'irk
	 * pickup and a Thieving XP drop, prints the status and counts, draws each overlay into
	 * overlay.png and stops the plug-in.
	 */
	public static void main(final String[] args) throws Exception {
		final String activity = args.length > 0 ? args[0] : "MINIGAME";
		final Injector injector = Guice.createInjector();
		final PluginManager pluginManager = injector.getInstance(PluginManager.class);
		final SquireSorceressGarden plugin = pluginManager.loadPlugin(SquireSorceressGarden.class);
		injector.getInstance(ConfigManager.class).setConfiguration(SquireSorceressGardenConfig.GROUP, "botActivity", activity);
		layOut(activity);
		pluginManager.startPlugin(plugin);

		final EventBus eventBus = injector.getInstance(EventBus.class);
		for (int tick = 1; tick <= 10; tick++) {
			System.out.println("tick " + tick + ":");
			eventBus.post(new GameTick());
			System.out.println("  status: " + plugin.getStatus());
		}
		eventBus.post(new InventoryChanged(ChangeType.ITEM_ADDED, 249));
		eventBus.post(new InventoryChanged(ChangeType.ITEM_ADDED, 10845));
		System.out.println("Thieving XP drop:");
		eventBus.post(new XpDropEvent(Skill.THIEVING));
		System.out.println("counts: sprout " + plugin.getSproutCount() + ", matches " + plugin.getMatchCount() + ", bonus " + plugin.getBonusCount());

		final BufferedImage image = new BufferedImage(220, 260, BufferedImage.TYPE_INT_RGB);
		final Graphics2D graphics = image.createGraphics();
		for (final Overlay overlay : injector.getInstance(OverlayManager.class).getOverlays()) {
			overlay.render(graphics);
		}
		graphics.dispose();
		ImageIO.write(image, "png", new File("overlay.png"));
		System.out.println("wrote overlay.png");
		pluginManager.stopPlugin(plugin);
	}

	private static void layOut(final String activity) {
		World.objects.add(new TileObject(10355, "bank booth", new WorldPoint(3268, 3167, 0)));
		World.location = BANK;
		switch (activity) {
			case "MINIGAME":
				World.runEnergy = 50;
				World.objects.add(new TileObject(12943, "garden object", new WorldPoint(2917, 5490, 0)));
				World.hold(10845, "sq'irk", 28);
				World.location = new WorldPoint(2916, 5489, 0);
				break;
			case "MAKE":
				World.hold(233, "pestle and mortar", 1);
				World.stock(1919, "beer glass", 9);
				World.stock(10845, "sq'irk", 4);
				break;
			case "EXCHANGE":
				World.stock(10849, "juice", 5);
				World.npcs.add(new NPC("", new WorldPoint(3287, 3182, 0)));
				break;
			default:
				throw new IllegalArgumentException("activity: MINIGAME, MAKE or EXCHANGE");
		}
	}
}
