/* Stand-in for the game client: a rectangle of tiles on one plane. */
package net.runelite.api.coords;

import net.runelite.api.Locatable;

public record WorldArea(int x, int y, int width, int height, int plane) {

	public boolean contains(final Locatable locatable) {
		final WorldPoint point = locatable.getWorldLocation();
		return point.plane() == plane && point.x() >= x && point.x() < x + width && point.y() >= y && point.y() < y + height;
	}
}
