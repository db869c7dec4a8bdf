/* Stand-in for the game client: the world's 28 inventory slots. */
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import standin.World;

/**
 * Reads World.inventory directly: isFull means all 28 slots hold an item, and getCount counts
 * filled slots.
 */
public final class Inventory {

	public static boolean isFull() { return getAll().size() == World.inventory.length; }

	public static boolean contains(final int... ids) { return getFirst(ids) != null; }

	public static boolean contains(final Predicate<Item> filter) { return getFirst(filter) != null; }

	public static int getCount(final int... ids) {
		return (int) getAll().stream().filter(item -> World.has(ids, item.getId())).count();
	}

	public static Item getFirst(final int... ids) { return getFirst(item -> World.has(ids, item.getId())); }

	public static Item getFirst(final Predicate<Item> filter) {
		return getAll().stream().filter(filter).findFirst().orElse(null);
	}

	public static List<Item> getAll() {
		return Arrays.stream(World.inventory).filter(Objects::nonNull).collect(Collectors.toList());
	}

	public static Item getItem(final int slot) { return World.inventory[slot]; }
}
