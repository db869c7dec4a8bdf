/*
 * Start-up rebuilds the task list from tasks() through the injected Guice injector, keeping its
 * order, and then calls onStart; shut-down only calls onStop. Each tick stops at the first task
 * whose run returns true. A tick where no task acts leaves the previous status, which stays null
 * until some task first acts.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/** A plug-in made of tasks: each game tick runs them in order until one acts. */
public abstract class SquirePlugin extends Plugin {

	@Inject
	private Injector injector;
	private final List<Task> taskList = new ArrayList<>();
	private String status;

	protected abstract Class<?>[] tasks();

	protected abstract void onStart();

	protected abstract void onStop();

	@Override
	protected void startUp() {
		taskList.clear();
		for (final Class<?> type : tasks()) {
			taskList.add((Task) injector.getInstance(type));
		}
		onStart();
	}

	@Override
	protected void shutDown() {
		onStop();
	}

	@Subscribe
	public void onGameTick(final GameTick gameTick) {
		for (final Task task : taskList) {
			if (task.run()) {
				// Every task that can return true needs @TaskDesc, since its name is read here as
				// soon as it acts.
				status = task.getClass().getAnnotation(TaskDesc.class).name();
				return;
			}
		}
	}

	public String getStatus() { return status; }
}
