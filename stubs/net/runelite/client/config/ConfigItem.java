/* Stand-in for the game client: one setting of a config interface. */
package net.runelite.client.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigItem {

	String keyName();

	String name();
}
