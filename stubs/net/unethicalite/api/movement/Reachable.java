/* Stand-in for the game client: the world has no walls, so an object is in reach within ten tiles on the player's plane. */
package net.unethicalite.api.movement;

import net.runelite.api.TileObject;
import standin.World;

public final class Reachable {

	public static boolean isInteractable(final TileObject object) {
		return object.getWorldLocation().distanceTo(World.location) <= 10;
	}
}
