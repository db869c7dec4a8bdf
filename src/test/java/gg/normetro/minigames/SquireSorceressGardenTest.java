/*
 * Tests the garden plug-in against World. Each test starts from a reset World, a fresh Guice
 * injector and a loaded, started plug-in. It then drives the plug-in by posting GameTick,
 * InventoryChanged and XpDropEvent on the shared EventBus, and checks the actions World records,
 * the status, the counters and the overlay's pixels. Settings change through ConfigManager under
 * the config's group. tick clears the action log first, so each list it returns holds one tick's
 * actions.
 */
package gg.normetro.minigames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.minigames.overlay.InfoBox;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import minigame.sorceressgarden.juice.BotActivity;

import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.XpDropEvent;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.InventoryChanged;
import net.unethicalite.api.events.InventoryChanged.ChangeType;

import org.junit.Before;
import org.junit.Test;

import standin.World;

public class SquireSorceressGardenTest {

	/**
	 * The tile the minigame tests stand on, and the tile the garden test expects the plug-in to
	 * walk to from BANK.
	 */
	private static final WorldPoint GARDEN = new WorldPoint(2916, 5489, 0);
	private static final WorldPoint BANK = new WorldPoint(3269, 3167, 0);

	private Injector injector;
	private PluginManager pluginManager;
	private SquireSorceressGarden plugin;

	@Before
	public void setUp() throws Exception {
		// World is static, so it is reset before each test to keep one test's objects, items and
		// actions out of the next.
		World.reset();
		injector = Guice.createInjector();
		pluginManager = injector.getInstance(PluginManager.class);
		// loadPlugin creates the plug-in itself and binds that instance in a child injector;
		// startPlugin then runs startUp and registers it on the EventBus, so the events posted
		// below reach it.
		plugin = pluginManager.loadPlugin(SquireSorceressGarden.class);
		pluginManager.startPlugin(plugin);
	}

	private void set(final String key, final Object value) {
		// ConfigManager is a singleton, so a value set here is what a config taken from it returns
		// on its next read; an enum may be given as itself or by its name.
		injector.getInstance(ConfigManager.class).setConfiguration(SquireSorceressGardenConfig.GROUP, key, value);
	}

	private void post(final Object event) {
		injector.getInstance(EventBus.class).post(event);
	}

	/** Delivers one game tick and returns what was done in it. */
	private List<String> tick() {
		// The same list is cleared and returned, so a later tick empties what an earlier call
		// returned; compare a result before ticking again.
		World.actions.clear();
		post(new GameTick());
		return World.actions;
	}

	@Test
	public void startAddsInfoBoxAndStopRemovesItAndClearsBonus() throws Exception {
		final OverlayManager overlays = injector.getInstance(OverlayManager.class);
		// Start-up must have added exactly one overlay, the InfoBox.
		assertEquals(1, overlays.getOverlays().size());
		assertTrue(overlays.getOverlays().get(0) instanceof InfoBox);
		post(new InventoryChanged(ChangeType.ITEM_ADDED, 10845));
		assertEquals(1, plugin.getBonusCount());
		// stopPlugin unregisters the plug-in from the bus before shutDown, so no event arrives
		// while it clears its counters.
		pluginManager.stopPlugin(plugin);
		assertTrue(overlays.getOverlays().isEmpty());
		assertEquals(0, plugin.getBonusCount());
	}

	@Test
	public void tickRunsOnlyTheFirstTaskThatActsAndTheActivityPicksIt() {
		World.location = GARDEN;
		World.objects.add(new TileObject(12943, "garden object", GARDEN));
		// With the bank open in the garden, the minigame activity's first acting task is Banking,
		// which closes the bank; only that task's action runs this tick.
		World.bankOpen = true;
		assertEquals(List.of("close bank"), tick());
		assertEquals("Banking", plugin.getStatus());
		set("botActivity", BotActivity.MAKE);
		assertEquals(List.of("open bank"), tick());
		assertEquals("Making Juice", plugin.getStatus());
	}

	@Test
	public void gardenTurnsRunOnWalksToTheGardenThenInteracts() {
		World.location = BANK;
		// Run energy 25 is enough for run to be toggled before the walk in the same tick.
		World.runEnergy = 25;
		// The object stands one tile off GARDEN, yet the walk still targets GARDEN itself.
		World.objects.add(new TileObject(12943, "garden object", new WorldPoint(2917, 5490, 0)));
		assertEquals(List.of("toggle run", "walk to " + GARDEN), tick());
		assertEquals("Completing Minigame", plugin.getStatus());
		assertEquals(List.of("interact with garden object"), tick());
	}

	@Test
	public void gardenPickingHerbsWithNoMatchingObjectInteractsWithNothing() {
		World.location = GARDEN;
		World.runEnergy = 24;
		World.objects.add(new TileObject(12943, "garden object", GARDEN));
		set("pickHerbs", true);
		// The object was built with no actions, so any hasAction check on it is false; with
		// pickHerbs on, the tick records nothing, yet the status is still Completing Minigame.
		assertEquals(List.of(), tick());
		assertEquals("Completing Minigame", plugin.getStatus());
	}

	@Test
	public void bankingWalksToTheBankOpensItDepositsAndCloses() {
		World.location = GARDEN;
		// 28 sq'irks fill all 28 slots, and the full inventory sends the minigame activity to
		// Banking.
		World.hold(10845, "sq'irk", 28);
		tick();
		// Only the first action is checked, so the walk's target is not pinned here.
		assertTrue(World.actions.get(0).startsWith("walk to"));
		assertEquals(List.of("open bank"), tick());
		assertEquals(List.of("deposit inventory"), tick());
		// All 28 held items have moved into the bank.
		assertEquals(28, World.bank.size());
		assertEquals(List.of("close bank"), tick());
		assertEquals("Banking", plugin.getStatus());
	}

	@Test
	public void bankingWithStaminasWithdrawsTheConfiguredAmount() {
		World.location = BANK;
		World.bankOpen = true;
		set("useStaminas", true);
		set("stamAmount", 3);
		// The bank is empty, so the log says nothing and 0 moved, but the amount 3 comes from
		// stamAmount.
		assertEquals(List.of("withdraw 3 nothing (0 moved)"), tick());
	}

	@Test
	public void makingJuiceUsesThePestleOnEverySqirk() {
		set("botActivity", BotActivity.MAKE);
		World.hold(233, "pestle and mortar", 1);
		World.hold(1919, "beer glass", 1);
		World.hold(10845, "sq'irk", 2);
		// One use per sq'irk, and both happen in the same tick.
		assertEquals(List.of("use pestle and mortar on sq'irk", "use pestle and mortar on sq'irk"), tick());
		assertEquals("Making Juice", plugin.getStatus());
	}

	@Test
	public void makingJuiceWithoutThePestleOpensTheBankInsteadOfUsingIt() {
		set("botActivity", BotActivity.MAKE);
		World.hold(1919, "beer glass", 1);
		World.hold(10845, "sq'irk", 2);
		// Without the pestle, the tick opens the bank instead of using anything.
		assertEquals(List.of("open bank"), tick());
	}

	@Test
	public void makingJuiceWithoutIngredientsBanksTheJuiceAndAsksForThePestle9GlassesAnd20Sqirks() {
		set("botActivity", BotActivity.MAKE);
		World.hold(10849, "juice", 1);
		World.stock(233, "pestle and mortar", 1);
		World.stock(1919, "beer glass", 10);
		World.stock(10845, "sq'irk", 25);
		assertEquals(List.of("open bank"), tick());
		// The juice, 10849, goes first, leaving nothing in the inventory.
		assertEquals(List.of("deposit all [10849]"), tick());
		assertEquals(List.of("withdraw 1 pestle and mortar (1 moved)"), tick());
		assertEquals(List.of("withdraw 9 beer glass (9 moved)"), tick());
		// Only 18 move: 1 pestle and 9 glasses fill 10 of the 28 slots, so 18 are free although 20
		// were asked for.
		assertEquals(List.of("withdraw 20 sq'irk (18 moved)"), tick());
	}

	@Test
	public void turningInFetchesAllTheJuiceAndUsesItOnTheNpc() {
		set("botActivity", BotActivity.EXCHANGE);
		World.stock(10849, "juice", 3);
		// The NPC stands on the same tile that the next test's walk targets.
		World.npcs.add(new NPC("", new WorldPoint(3287, 3182, 0)));
		assertEquals(List.of("open bank"), tick());
		assertEquals(List.of("withdraw all juice (3 moved)"), tick());
		assertEquals(List.of("use juice on NPC ''"), tick());
		assertEquals("Turning In Juice", plugin.getStatus());
	}

	@Test
	public void turningInWalksToItsSpotWhenNoNpcIsThere() {
		set("botActivity", BotActivity.EXCHANGE);
		World.hold(10849, "juice", 1);
		// With juice held and no NPC placed, the tick walks to the turn-in tile instead.
		assertEquals(List.of("walk to WorldPoint[x=3287, y=3182, plane=0]"), tick());
	}

	@Test
	public void eachHerbCountsOnceAndSqirksCountAsBonus() {
		// Eleven herb ids, one for each counter in the order of the counts array below; each adds
		// one to its own counter and one to matches.
		final int[] herbs = { 249, 251, 253, 255, 257, 259, 261, 263, 265, 2481, 267 };
		for (final int herb : herbs) {
			post(new InventoryChanged(ChangeType.ITEM_ADDED, herb));
		}
		post(new InventoryChanged(ChangeType.ITEM_ADDED, 10845));
		final int[] counts = { plugin.getSproutCount(), plugin.getSeedCount(), plugin.getPetalCount(), plugin.getLeafCount(),
				plugin.getBerryCount(), plugin.getRootCount(), plugin.getStemCount(), plugin.getNectarCount(),
				plugin.getPollenCount(), plugin.getSapCount(), plugin.getThornCount() };
		final int[] ones = new int[herbs.length];
		Arrays.fill(ones, 1);
		assertArrayEquals(ones, counts);
		assertEquals(herbs.length, plugin.getMatchCount());
		assertEquals(1, plugin.getBonusCount());
	}

	@Test
	public void removedItemsAndUnlistedIdsCountNothing() {
		// Removing a herb or a sq'irk, or adding 995, which neither list holds, must leave every
		// counter at zero; the sum checks three counters at once.
		post(new InventoryChanged(ChangeType.ITEM_REMOVED, 249));
		post(new InventoryChanged(ChangeType.ITEM_REMOVED, 10845));
		post(new InventoryChanged(ChangeType.ITEM_ADDED, 995));
		assertEquals(0, plugin.getSproutCount() + plugin.getMatchCount() + plugin.getBonusCount());
	}

	@Test
	public void onlyAThievingXpDropInteractsWithTheObjectOnItsTile() {
		// Two objects with the same id on neighbouring tiles: only the one at 3268, 3167 may be
		// used, and a Farming drop must do nothing.
		World.objects.add(new TileObject(10355, "booth elsewhere", new WorldPoint(3268, 3168, 0)));
		World.objects.add(new TileObject(10355, "booth", new WorldPoint(3268, 3167, 0)));
		post(new XpDropEvent(Skill.FARMING));
		assertEquals(List.of(), World.actions);
		post(new XpDropEvent(Skill.THIEVING));
		assertEquals(List.of("interact with booth"), World.actions);
	}

	private int[] drawOverlay() {
		// Draws into a 200 by 250 image and returns every pixel, so tests compare whole renders
		// instead of the text; 14 lines must fit in 250 pixels.
		final BufferedImage image = new BufferedImage(200, 250, BufferedImage.TYPE_INT_RGB);
		injector.getInstance(OverlayManager.class).getOverlays().get(0).render(image.createGraphics());
		return image.getRGB(0, 0, 200, 250, null, 0, 200);
	}

	@Test
	public void overlayDrawingFollowsTheStatusAndTheCounts() {
		final int[] first = drawOverlay();
		World.location = BANK;
		World.hold(10845, "sq'irk", 28);
		tick();
		final int[] afterTick = drawOverlay();
		// The tick sets a status, which changes the Task line; herb 267 then changes a counter and
		// Matches.
		assertFalse(Arrays.equals(first, afterTick));
		post(new InventoryChanged(ChangeType.ITEM_ADDED, 267));
		assertFalse(Arrays.equals(afterTick, drawOverlay()));
	}
}
