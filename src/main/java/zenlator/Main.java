/*
 * Lets players toggle and clear the global chat through a five-slot hopper menu. onEnable loads
 * the config, sends the zenlator command to Info and registers this class as a listener. It then
 * builds the menu, putting a disable or enable button in slot 0 based on the chatAtivo flag and a
 * clear button in slot 4. Commands handled here open that single shared menu, and clicks in it
 * flip chatAtivo, save the config and swap slot 0. The chat listener cancels every message while
 * the flag is false.
 */
package zenlator;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

import zenlator.Info.Info;

public class Main extends JavaPlugin implements Listener {

    /**
     * One menu instance is shared by every player who opens it. It is created in onEnable, so it
     * is null before the plugin is enabled.
     */
    private Inventory inv;
    /**
     * The button items are built once in onEnable and reused whenever slot 0 is swapped.
     */
    private ItemStack disableChat;
    private ItemStack enableChat;
    private ItemStack clearChat;

    @Override
    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage("==============================================");
        Bukkit.getConsoleSender().sendMessage("§6        ZenlaTor V.12.1");
        Bukkit.getConsoleSender().sendMessage("§c");
        Bukkit.getConsoleSender().sendMessage("§7Programado por: §dDevExemplo");
        Bukkit.getConsoleSender().sendMessage("§7Distribuido por: §6Estudio Exemplo");
        Bukkit.getConsoleSender().sendMessage("§c");
        Bukkit.getConsoleSender().sendMessage("§7Estado: §aAtivado!");
        Bukkit.getConsoleSender().sendMessage("§c");
        Bukkit.getConsoleSender().sendMessage("§2Tenha um bom uso e veja as Regras!");
        Bukkit.getConsoleSender().sendMessage("==============================================");
        // The bundled default config is only copied when no file exists, so edits to an existing
        // config.yml are kept.
        if (!new File(this.getDataFolder(), "config.yml").exists()) {
            this.saveDefaultConfig();
        }
        // The zenlator command goes to Info. Commands of this plugin that have no executor of
        // their own fall through to onCommand below.
        getCommand("zenlator").setExecutor(new Info());
        getServer().getPluginManager().registerEvents(this, this);
        // A hopper inventory has slots 0 to 4. The title is the Prefixo value with its & codes
        // turned into § codes.
        inv = Bukkit.createInventory(null, InventoryType.HOPPER,
                getConfig().getString("Prefixo").replace("&", "§"));
        disableChat = new ItemStack(Material.REDSTONE_BLOCK);
        ItemMeta disableMeta = disableChat.getItemMeta();
        disableMeta.setDisplayName(ChatColor.RED + "Desativar o Chat");
        disableChat.setItemMeta(disableMeta);
        enableChat = new ItemStack(Material.EMERALD_BLOCK);
        ItemMeta enableMeta = disableChat.getItemMeta();
        enableMeta.setDisplayName(ChatColor.GREEN + "Ativar o Chat");
        enableChat.setItemMeta(enableMeta);
        clearChat = new ItemStack(Material.ANVIL);
        ItemMeta clearMeta = clearChat.getItemMeta();
        clearMeta.setDisplayName(ChatColor.GOLD + "Limpar o Chat");
        clearChat.setItemMeta(clearMeta);

        // Slot 0 shows the action that changes the current state: when chat is on it shows the
        // disable button, and when chat is off the enable button.
        if (getConfig().getBoolean("chatAtivo")) {
            inv.setItem(0, disableChat);
        } else{
            inv.setItem(0, enableChat);
        }

        inv.setItem(4, clearChat);
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage("==============================================");
        Bukkit.getConsoleSender().sendMessage("§6        ZenlaTor V.12.1");
        Bukkit.getConsoleSender().sendMessage("§c");
        Bukkit.getConsoleSender().sendMessage("§7Programado por: §dDevExemplo");
        Bukkit.getConsoleSender().sendMessage("§7Distribuido por: §6Estudio Exemplo");
        Bukkit.getConsoleSender().sendMessage("§c");
        Bukkit.getConsoleSender().sendMessage("§7Estado: §cDesativado!");
        Bukkit.getConsoleSender().sendMessage("§c");
        Bukkit.getConsoleSender().sendMessage("§2Tenha um bom uso e veja as Regras!");
        Bukkit.getConsoleSender().sendMessage("==============================================");
        // Writes the in-memory config, including the last chatAtivo value set from the menu.
        saveConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only a Player can open an inventory, so any other sender just gets the ConsoleCommand
        // message.
        if (!(sender instanceof Player)) {
            sender.sendMessage(getConfig().getString("ConsoleCommand").replace("&", "§"));
            return true;
        }
        Player p = (Player) sender;
        if (!p.hasPermission("zenlator.usar")) {
            p.sendMessage(getConfig().getString("SemPermissao").replace("&", "§"));
            return true;
        }
        // Every player opens the same inventory object, so all viewers see the same button in slot
        // 0.
        p.openInventory(inv);
        return true;
    }

    // Quando o jogador clicar em algum item dentro do menu
    @EventHandler
    public void onPlayerClickItem(InventoryClickEvent e) {
        // Buttons are matched by material, so each button needs a distinct block type.
        // While the menu is open, no click moves an item, and only the menu's own items are buttons.
        if (e.getInventory() == inv) {
            e.setCancelled(true);
        }
        // getClickedInventory is the inventory actually clicked, so the identity check leaves out
        // clicks in the player's own slots and clicks outside the window.
        if (e.getClickedInventory() == inv && e.getCurrentItem() != null) {
            if (e.getCurrentItem().getType() == Material.EMERALD_BLOCK) {
                e.setCancelled(true);
                // The flag is stored and saved to disk before the button is swapped, so a later
                // onEnable builds slot 0 from this value.
                getConfig().set("chatAtivo", true);
                saveConfig();
                e.getWhoClicked().closeInventory();
                // Changing slot 0 of the shared inventory updates the button for every player who
                // has the menu open.
                inv.setItem(0, disableChat);
                e.getWhoClicked().sendMessage(getConfig().getString("ChatAtivado").replace("&", "§"));
                return;
            }

            if (e.getCurrentItem().getType() == Material.REDSTONE_BLOCK) {
                e.setCancelled(true);
                getConfig().set("chatAtivo", false);
                saveConfig();
                // This branch does not close the menu, so the clicker sees slot 0 turn into the
                // enable button.
                inv.setItem(0, enableChat);
                e.getWhoClicked().sendMessage(getConfig().getString("ChatDesativado").replace("&", "§"));
                return;
            }

            if (e.getCurrentItem().getType() == Material.ANVIL) {
                e.setCancelled(true);
                // Broadcasts 100 blank lines to every online player, which pushes earlier messages
                // out of the visible chat area.
                for (int i = 0; i < 100; i++) {
                    getServer().broadcastMessage("");
                }
                e.getWhoClicked().closeInventory();
                e.getWhoClicked().sendMessage(getConfig().getString("MensagemChatLimpo").replace("&", "§"));
                return;
            }
        }
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e) {
        // Runs for each chat message, possibly off the main server thread. While chatAtivo is
        // false, every message is cancelled and only its sender gets the MensagemChatDesativado
        // notice.
        if (!getConfig().getBoolean("chatAtivo")) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(getConfig().getString("MensagemChatDesativado").replace("&", "§"));
        }
    }

    /**
     * Looks up the loaded plugin by the name "ZenlaTor". The result is null if no plugin has that
     * name, and the cast throws if a plugin of another class holds it.
     */
    public static Main getMain() {
        return (Main) Bukkit.getPluginManager().getPlugin("ZenlaTor");

    }

}
