// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    final Map<String, JavaPlugin> plugins = new HashMap<>();
    final List<Listener> listeners = new ArrayList<>();

    public void addPlugin(String name, JavaPlugin plugin) { plugins.put(name, plugin); }
    public JavaPlugin getPlugin(String name) { return plugins.get(name); }
    /**
     * The plugin is ignored here, unlike Bukkit, which ties listeners to it.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Unlike Bukkit, handler priority is ignored.
     */
    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
    }
}
