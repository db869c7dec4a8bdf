/* Stand-in for the game client: a non-player character standing on a tile. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC implements Locatable {

	private final String name;
	private final WorldPoint location;

	public NPC(final String name, final WorldPoint location) {
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }

	@Override
	public WorldPoint getWorldLocation() { return location; }
}
