/* Stand-in for the game client: posted once per game tick. */
package net.runelite.api.events;

public class GameTick {
}
