/* Stand-in for the game client: looks up the objects placed in the world. */
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import standin.World;

/**
 * Searches only World.objects; "nearest" means the fewest tiles from World.location, and objects
 * on another plane rank last.
 */
public final class TileObjects {

	public static List<TileObject> getAt(final WorldPoint point, final int... ids) {
		return World.objects.stream().filter(o -> o.getWorldLocation().equals(point) && World.has(ids, o.getId())).collect(Collectors.toList());
	}

	public static TileObject getNearest(final int... ids) {
		return getNearest(o -> World.has(ids, o.getId()));
	}

	public static TileObject getNearest(final Predicate<TileObject> filter) {
		return World.nearest(World.objects, filter);
	}
}
