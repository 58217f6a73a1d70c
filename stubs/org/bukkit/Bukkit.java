// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static CommandSender getConsoleSender() { return server.console; }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }

    /**
     * Ignores owner, which Bukkit keeps as the inventory's holder.
     */
    public static Inventory createInventory(Object owner, InventoryType type, String title) {
        return new Inventory(title, type.getDefaultSize());
    }
}
