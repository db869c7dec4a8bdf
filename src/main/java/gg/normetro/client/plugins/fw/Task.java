package gg.normetro.client.plugins.fw;

/** One step of a plug-in's work, run by SquirePlugin on each game tick. */
public abstract class Task {

	/** @return true when the task acted this tick, so the tasks after it wait. */
	public abstract boolean run();
}
