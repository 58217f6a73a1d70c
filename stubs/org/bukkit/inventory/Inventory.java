// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    final String title;
    final ItemStack[] items;

    public Inventory(String title, int size) { this.title = title; items = new ItemStack[size]; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public int getSize() { return items.length; }
    /**
     * With no empty slot this throws; Bukkit returns leftovers.
     */
    public void addItem(ItemStack item) { items[Arrays.asList(items).indexOf(null)] = item; }
    public String toString() { return title + " " + Arrays.toString(items); }
}
