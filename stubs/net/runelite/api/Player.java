/* Stand-in for the game client: the local player, standing on the world's player tile. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import standin.World;

public class Player implements Locatable {

	@Override
	public WorldPoint getWorldLocation() { return World.location; }
}
