// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    final Set<String> permissions = new HashSet<>();
    final Inventory inventory = new Inventory(null, 36);
    Inventory open;

    public Player(String name) { super(name); }
    public void addPermission(String node) { permissions.add(node); }
    /**
     * Bukkit also counts op status and permission defaults.
     */
    public boolean hasPermission(String node) { return permissions.contains(node); }
    public Inventory getInventory() { return inventory; }
    public Inventory getOpenInventory() { return open; }
    public void closeInventory() { open = null; }

    public void openInventory(Inventory inventory) {
        open = inventory;
        // Bukkit prints nothing on opening.
        sendMessage("menu " + inventory);
    }
}
