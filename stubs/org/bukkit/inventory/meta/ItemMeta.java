// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

/**
 * Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {
    String name;

    public ItemMeta(String name) { this.name = name; }
    public String getDisplayName() { return name; }
    public void setDisplayName(String name) { this.name = name; }
}
