/* Stand-in for the game client: an object placed on a tile, with the actions it offers. */
package net.runelite.api;

import java.util.Arrays;

import net.runelite.api.coords.WorldPoint;
import standin.World;

public class TileObject implements Locatable {

	private final int id;
	private final String name;
	private final WorldPoint location;
	private final String[] actions;

	public TileObject(final int id, final String name, final WorldPoint location, final String... actions) {
		this.id = id;
		this.name = name;
		this.location = location;
		this.actions = actions;
	}

	public int getId() { return id; }

	public String getName() { return name; }

	@Override
	public WorldPoint getWorldLocation() { return location; }

	public boolean hasAction(final String action) {
		return Arrays.asList(actions).contains(action);
	}

	/**
	 * The action is ignored here, whereas the client performs the named menu action.
	 */
	public void interact(final String action) {
		World.act("interact with " + name);
	}
}
