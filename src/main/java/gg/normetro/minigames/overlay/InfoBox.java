/*
 * Renders the garden plug-in's status and counters as a column of text at the overlay's origin.
 * Every value is read from the plug-in on each render, so the box follows changes without being
 * told of them. It returns the size of the text it drew.
 */
package gg.normetro.minigames.overlay;

import com.google.inject.Inject;

import gg.normetro.minigames.SquireSorceressGarden;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.Overlay;

/** Shows the plug-in's current task and its counts, one line each. */
public class InfoBox extends Overlay {

	private final SquireSorceressGarden plugin;

	@Inject
	public InfoBox(final SquireSorceressGarden plugin) {
		this.plugin = plugin;
	}

	@Override
	public Dimension render(final Graphics2D graphics) {
		final String[] lines = {
				"Task: " + plugin.getStatus(),
				"Sprout: " + plugin.getSproutCount(),
				"Seed: " + plugin.getSeedCount(),
				"Petal: " + plugin.getPetalCount(),
				"Leaf: " + plugin.getLeafCount(),
				"Berry: " + plugin.getBerryCount(),
				"Root: " + plugin.getRootCount(),
				"Stem: " + plugin.getStemCount(),
				"Nectar: " + plugin.getNectarCount(),
				"Pollen: " + plugin.getPollenCount(),
				"Sap: " + plugin.getSapCount(),
				"Thorn: " + plugin.getThornCount(),
				"Matches: " + plugin.getMatchCount(),
				"Bonus: " + plugin.getBonusCount()
		};
		final FontMetrics metrics = graphics.getFontMetrics();
		int width = 0;
		for (int i = 0; i < lines.length; i++) {
			// Baselines sit one font height apart, and the first one sits at one height so that
			// its ascent stays inside the box; with a height of 15 the lines land at 15, 30, ...,
			// 210.
			graphics.drawString(lines[i], 0, (i + 1) * metrics.getHeight());
			width = Math.max(width, metrics.stringWidth(lines[i]));
		}
		// The width is that of the widest line, and the height is 14 lines times the font height,
		// for example 210 pixels for a height of 15.
		return new Dimension(width, lines.length * metrics.getHeight());
	}
}
