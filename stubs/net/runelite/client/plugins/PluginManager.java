/* Stand-in for the game client: loads a plug-in into a child injector of the client's, and starts and stops it. */
package net.runelite.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import net.runelite.client.eventbus.EventBus;

@Singleton
public class PluginManager {

	@Inject
	private Injector injector;
	@Inject
	private EventBus eventBus;

	public <T extends Plugin> T loadPlugin(final Class<T> type) throws ReflectiveOperationException {
		final T plugin = type.getDeclaredConstructor().newInstance();
		injector.createChildInjector(binder -> {
			binder.bind(type).toInstance(plugin);
			binder.install(plugin);
		});
		return plugin;
	}

	public void startPlugin(final Plugin plugin) throws Exception {
		plugin.startUp();
		eventBus.register(plugin);
	}

	public void stopPlugin(final Plugin plugin) throws Exception {
		eventBus.unregister(plugin);
		plugin.shutDown();
	}
}
