/* Stand-in for the game client: a plug-in's name and description. */
package net.runelite.client.plugins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PluginDescriptor {

	String name();

	String description();

	boolean enabledByDefault();
}
