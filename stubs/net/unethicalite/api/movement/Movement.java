/* Stand-in for the game client: walking and running. A walk puts the player on its destination at once. */
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import standin.World;

public final class Movement {

	public static boolean walkTo(final WorldArea area) {
		return walkTo(new WorldPoint(area.x() + area.width() / 2, area.y() + area.height() / 2, area.plane()));
	}

	public static boolean walkTo(final WorldPoint point) {
		walk(point);
		return true;
	}

	public static void walk(final WorldPoint point) {
		World.location = point;
		World.act("walk to " + point);
	}

	/** Walks arrive at once, so the player is never still on the way to a destination. */
	public static boolean shouldWalk() { return true; }

	public static int getRunEnergy() { return World.runEnergy; }

	public static boolean isRunEnabled() { return World.runEnabled; }

	public static void toggleRun() {
		World.runEnabled = !World.runEnabled;
		World.act("toggle run");
	}
}
