/* Stand-in for the game client: the settings store; a config interface answers a value set under its group and key, else its default. */
package net.runelite.client.config;

import com.google.inject.Singleton;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

@Singleton
public class ConfigManager {

	private final Map<String, Object> values = new HashMap<>();

	public void setConfiguration(final String group, final String key, final Object value) {
		values.put(group + "." + key, value);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends Config> T getConfig(final Class<T> type) {
		final String group = type.getAnnotation(ConfigGroup.class).value();
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			final Object value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
			if (value == null) {
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			if (value instanceof String && method.getReturnType().isEnum()) {
				return Enum.valueOf((Class) method.getReturnType(), (String) value);
			}
			return value;
		});
	}
}
