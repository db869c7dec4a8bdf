/* Stand-in for the game client: looks up the NPCs placed in the world by their exact names. */
package net.unethicalite.api.entities;

import java.util.Arrays;

import net.runelite.api.NPC;
import standin.World;

public final class NPCs {

	public static NPC getNearest(final String... names) {
		return World.nearest(World.npcs, npc -> Arrays.asList(names).contains(npc.getName()));
	}
}
