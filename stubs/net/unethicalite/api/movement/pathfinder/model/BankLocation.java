/* Stand-in for the game client: the bank that the plug-in uses. */
package net.unethicalite.api.movement.pathfinder.model;

import net.runelite.api.coords.WorldArea;

public enum BankLocation {
	AL_KHARID_BANK(new WorldArea(3265, 3161, 8, 14, 0));

	private final WorldArea area;

	BankLocation(final WorldArea area) {
		this.area = area;
	}

	public WorldArea getArea() { return area; }
}
