// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Has no amount, unlike Bukkit's.
 */
public class ItemStack {
    final Material type;
    String name;

    public ItemStack(Material type) { this.type = type; }
    public Material getType() { return type; }
    public ItemMeta getItemMeta() { return new ItemMeta(name); }
    public void setItemMeta(ItemMeta meta) { name = meta.getDisplayName(); }
    public String toString() { return type + " " + name; }
}
