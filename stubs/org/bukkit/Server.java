// Stand-in for a Minecraft server: enables the plugin that plugin.yml names, then runs console lines.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final CommandSender console = new CommandSender("CONSOLE");
    final PluginManager pluginManager = new PluginManager();
    final Map<String, Command> commands = new HashMap<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Server server = start(new File("plugins"));
        new BufferedReader(new InputStreamReader(System.in)).lines().takeWhile(line -> !line.equals("stop")).forEach(server::handle);
        server.stop();
    }

    public static Server start(File pluginsFolder) throws Exception {
        Server server = Bukkit.server = new Server();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        server.plugin.init(new File(pluginsFolder, name));
        server.pluginManager.addPlugin(name, server.plugin);
        for (Object label : ((Map<?, ?>) description.get("commands")).keySet()) server.commands.put((String) label, new Command((String) label, server.plugin));
        server.plugin.onEnable();
        return server;
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public Command getPluginCommand(String name) { return commands.get(name); }
    public void stop() { plugin.onDisable(); }

    /**
     * Every player and the console get the text here, while Bukkit sends it only to holders of the
     * user broadcast permission and returns their count.
     */
    public void broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    public void handle(String line) {
        String[] words = line.split(" ", 2);
        String text = words.length > 1 ? words[1] : "";
        String[] args = text.split(" ");
        try {
            if (line.startsWith("/")) command(console, line.substring(1));
            else if (words[0].equals("perm")) player(args[0]).addPermission(args[1]);
            else if (words[0].equals("give")) player(args[0]).getInventory().addItem(new ItemStack(Material.valueOf(args[1])));
            else if (text.startsWith("/")) command(player(words[0]), text.substring(1));
            else if (text.startsWith("click ")) click(player(words[0]), Integer.parseInt(text.substring(6)));
            else chat(player(words[0]), text);
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
    }

    Player player(String name) { return players.computeIfAbsent(name, Player::new); }

    void command(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0]);
        if (command == null) sender.sendMessage("Unknown command.");
        else if (!command.execute(sender, Arrays.copyOfRange(words, 1, words.length))) sender.sendMessage("/" + words[0]);
    }

    void chat(Player player, String text) throws Exception {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
        pluginManager.callEvent(event);
        // The event's message, format and recipients are not consulted, unlike Bukkit, where
        // listeners can change them.
        if (!event.isCancelled()) broadcastMessage("<" + player.getName() + "> " + text);
    }

    void click(Player player, int slot) throws Exception {
        Inventory menu = player.getOpenInventory();
        if (menu == null) return;
        Inventory clicked = slot < menu.getSize() ? menu : player.getInventory();
        if (clicked != menu) slot -= menu.getSize();
        InventoryClickEvent event = new InventoryClickEvent(menu, clicked, clicked.getItem(slot), player);
        pluginManager.callEvent(event);
        // An uncancelled click only empties the slot; Bukkit moves the item as the click type
        // says.
        if (!event.isCancelled()) clicked.setItem(slot, null);
    }
}
