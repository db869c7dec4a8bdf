/* Stand-in for the game client: the skills that the plug-in and its tests name. */
package net.runelite.api;

public enum Skill {
	THIEVING,
	FARMING
}
