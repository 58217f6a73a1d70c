// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
    final Inventory inventory, clicked;
    final ItemStack item;
    final Player who;
    boolean cancelled;

    /**
     * Bukkit builds this event from a view and slot; the stub takes values directly.
     */
    public InventoryClickEvent(Inventory inventory, Inventory clicked, ItemStack item, Player who) {
        this.inventory = inventory; this.clicked = clicked; this.item = item; this.who = who;
    }

    public Inventory getInventory() { return inventory; }
    public Inventory getClickedInventory() { return clicked; }
    public ItemStack getCurrentItem() { return item; }
    public Player getWhoClicked() { return who; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
