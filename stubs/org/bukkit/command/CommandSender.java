// Stand-in for the Bukkit API.
// A sender that is not a Player is the console, which has every permission.
package org.bukkit.command;

public class CommandSender {
    final String name;

    public CommandSender(String name) { this.name = name; }
    public String getName() { return name; }
    public boolean hasPermission(String node) { return true; }
    public void sendMessage(String text) { System.out.println("[" + name + "] " + text); }
}
