/* Stand-in for the game client: anything with a tile in the world. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface Locatable {

	WorldPoint getWorldLocation();
}
