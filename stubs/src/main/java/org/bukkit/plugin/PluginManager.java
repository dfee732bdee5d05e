// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();

	/**
	 * The plugin is ignored here; Bukkit checks it is enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** Hands the event to each @EventHandler method that takes it, as a server does. */
	public void callEvent(EntityDamageByEntityEvent event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				EventHandler handler = method.getAnnotation(EventHandler.class);
				if (handler != null && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)
						&& !(handler.ignoreCancelled() && event.isCancelled())) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
