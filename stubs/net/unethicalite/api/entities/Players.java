/* Stand-in for the game client: the local player. */
package net.unethicalite.api.entities;

import net.runelite.api.Player;

public final class Players {

	private static final Player LOCAL = new Player();

	public static Player getLocal() { return LOCAL; }
}
