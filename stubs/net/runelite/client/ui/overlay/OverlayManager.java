/* Stand-in for the game client: the overlays that the client draws. */
package net.runelite.client.ui.overlay;

import com.google.inject.Singleton;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Singleton
public class OverlayManager {

	private final List<Overlay> overlays = new CopyOnWriteArrayList<>();

	public boolean add(final Overlay overlay) { return overlays.add(overlay); }

	public boolean remove(final Overlay overlay) { return overlays.remove(overlay); }

	public List<Overlay> getOverlays() { return overlays; }
}
