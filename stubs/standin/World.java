/* Stand-in for the game client: the small in-memory world behind the client stubs, set and reset by tests and the launcher. */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;
import net.runelite.api.Locatable;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

public final class World {

	public static final Item[] inventory = new Item[28];
	public static final List<Item> bank = new ArrayList<>();
	public static final List<TileObject> objects = new ArrayList<>();
	public static final List<NPC> npcs = new ArrayList<>();
	public static final List<String> actions = new ArrayList<>();
	public static WorldPoint location;
	public static int runEnergy;
	public static boolean runEnabled;
	public static boolean bankOpen;

	public static void reset() {
		Arrays.fill(inventory, null);
		bank.clear();
		objects.clear();
		npcs.clear();
		actions.clear();
		location = new WorldPoint(0, 0, 0);
		runEnergy = 100;
		runEnabled = false;
		bankOpen = false;
	}

	/** Records an action on a target and prints it. */
	public static void act(final String line) {
		actions.add(line);
		System.out.println("  " + line);
	}

	/** Puts the item in the first free inventory slot; false when the inventory is full. */
	public static boolean give(final Item item) {
		for (int slot = 0; slot < inventory.length; slot++) {
			if (inventory[slot] == null) {
				inventory[slot] = item;
				return true;
			}
		}
		return false;
	}

	public static void hold(final int id, final String name, final int count) {
		for (int i = 0; i < count; i++) {
			give(new Item(id, name));
		}
	}

	public static void stock(final int id, final String name, final int count) {
		for (int i = 0; i < count; i++) {
			bank.add(new Item(id, name));
		}
	}

	public static boolean has(final int[] ids, final int id) {
		return Arrays.stream(ids).anyMatch(each -> each == id);
	}

	public static <T extends Locatable> T nearest(final List<T> all, final Predicate<? super T> filter) {
		return all.stream().filter(filter).min(Comparator.comparingInt(t -> t.getWorldLocation().distanceTo(location))).orElse(null);
	}

	static {
		reset();
	}
}
