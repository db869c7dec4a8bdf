/* Stand-in for the game client: an item in the inventory or the bank. */
package net.runelite.api;

import standin.World;

public class Item {

	private final int id;
	private final String name;

	public Item(final int id, final String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() { return id; }

	public String getName() { return name; }

	public void useOn(final Item target) {
		World.act("use " + name + " on " + target.getName());
	}

	public void useOn(final NPC target) {
		World.act("use " + name + " on NPC '" + target.getName() + "'");
	}

	public void interact(final String action) {
		World.act("interact with " + name);
	}
}
