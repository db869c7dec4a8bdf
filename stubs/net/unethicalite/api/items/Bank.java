/* Stand-in for the game client: the world's bank; while it is open, deposits and withdrawals move items between it and the inventory. */
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.Iterator;
import java.util.function.Predicate;

import net.runelite.api.Item;
import standin.World;

public final class Bank {

	public enum WithdrawMode {
		ITEM
	}

	public static boolean isOpen() { return World.bankOpen; }

	public static void open() {
		World.bankOpen = true;
		World.act("open bank");
	}

	public static void close() {
		World.bankOpen = false;
		World.act("close bank");
	}

	public static void depositInventory() { deposit("inventory", item -> true); }

	public static void depositAll(final int... ids) { deposit("all " + Arrays.toString(ids), item -> World.has(ids, item.getId())); }

	public static void withdraw(final int id, final int amount, final WithdrawMode mode) {
		withdraw(item -> item.getId() == id, amount, mode);
	}

	public static void withdrawAll(final int id, final WithdrawMode mode) { withdraw(id, Integer.MAX_VALUE, mode); }

	/**
	 * The mode is ignored here, whereas the client uses it to choose between items and notes; each
	 * matching bank entry takes one inventory slot.
	 */
	public static void withdraw(final Predicate<Item> filter, final int amount, final WithdrawMode mode) {
		if (!World.bankOpen) {
			return;
		}
		final Item match = World.bank.stream().filter(filter).findFirst().orElse(null);
		int moved = 0;
		for (final Iterator<Item> it = World.bank.iterator(); it.hasNext() && moved < amount; ) {
			final Item item = it.next();
			if (filter.test(item) && World.give(item)) {
				it.remove();
				moved++;
			}
		}
		World.act("withdraw " + (amount == Integer.MAX_VALUE ? "all" : amount) + " " + (match == null ? "nothing" : match.getName()) + " (" + moved + " moved)");
	}

	private static void deposit(final String what, final Predicate<Item> filter) {
		if (!World.bankOpen) {
			return;
		}
		for (int slot = 0; slot < World.inventory.length; slot++) {
			if (World.inventory[slot] != null && filter.test(World.inventory[slot])) {
				World.bank.add(World.inventory[slot]);
				World.inventory[slot] = null;
			}
		}
		World.act("deposit " + what);
	}
}
