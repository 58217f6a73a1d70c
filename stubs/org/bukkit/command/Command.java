// Stand-in for the Bukkit API.
package org.bukkit.command;

public class Command {
    final String label;
    CommandExecutor executor;

    public Command(String label, CommandExecutor owner) { this.label = label; executor = owner; }
    public String getLabel() { return label; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    /**
     * Bukkit's PluginCommand checks permission first; this doesn't.
     */
    public boolean execute(CommandSender sender, String[] args) { return executor.onCommand(sender, this, label, args); }
}
