/* Stand-in for the game client: a tile of the world. */
package net.runelite.api.coords;

public record WorldPoint(int x, int y, int plane) {

	/** Tiles between the two points, or Integer.MAX_VALUE on another plane. */
	public int distanceTo(final WorldPoint other) {
		return plane != other.plane ? Integer.MAX_VALUE : Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
	}
}
