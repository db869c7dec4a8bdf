/* Stand-in for the game client: hands each posted event to the @Subscribe methods of the registered objects that take its type. */
package net.runelite.client.eventbus;

import com.google.inject.Singleton;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Singleton
public class EventBus {

	private final List<Object> subscribers = new CopyOnWriteArrayList<>();

	public void register(final Object subscriber) { subscribers.add(subscriber); }

	public void unregister(final Object subscriber) { subscribers.remove(subscriber); }

	public void post(final Object event) {
		for (final Object subscriber : subscribers) {
			for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass()) {
				for (final Method method : type.getDeclaredMethods()) {
					if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.setAccessible(true);
							method.invoke(subscriber, event);
						}
						catch (InvocationTargetException ex) {
							// Unlike RuneLite's EventBus, which logs a subscriber's exception and
							// goes on, this stub rethrows it and ends the post.
							throw new RuntimeException(ex.getCause());
						}
						catch (IllegalAccessException ex) {
							throw new IllegalStateException(ex);
						}
					}
				}
			}
		}
	}
}
