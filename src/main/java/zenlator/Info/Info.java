/*
 * Answers the zenlator command in three ways. Senders without zenlator.info get the SemPermissao
 * message, and with no arguments they get a help listing. With an argument and the zenlator.reload
 * permission, the plugin config is reloaded from disk and saved back. Config access goes through
 * the Main instance, which is looked up once in the constructor, so the executor must be built
 * after the plugin has loaded.
 */
package zenlator.Info;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import zenlator.Main;

/**
 * Handles /zenlator: help with no arguments, and "reload".
 */
public class Info implements CommandExecutor {
    /**
     * Comes from Main.getMain, so it is null if no plugin named "ZenlaTor" was loaded when this
     * executor was created.
     */
    private final Main plugin;


    public Info(){
        plugin = Main.getMain();
    }


    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!sender.hasPermission("zenlator.info")){
            // The text comes from the SemPermissao config key, and replacing & with § turns
            // config-style colour codes into chat formatting codes.
            sender.sendMessage(plugin.getConfig().getString("SemPermissao").replace("&", "§"));
            return true;
        } else {
            if (cmd.getLabel().equalsIgnoreCase("zenlator") && args.length == 0){
                sender.sendMessage("=========================================");
                sender.sendMessage("        §6ZenlaTor §7V.12.1");
                sender.sendMessage("");
                sender.sendMessage("§7Obrigado por instalar o nosso plugin.");
                sender.sendMessage("§7Comandos:");
                sender.sendMessage("§7/zenlator info");
                sender.sendMessage("§7/zenlator reload");
                sender.sendMessage("§7/rcm");
                sender.sendMessage("");
                sender.sendMessage("=========================================");
                return true;
            } else if(sender.hasPermission("zenlator.reload")){

                // args[0] is only read when there is at least one argument, because the
                // zero-argument case has already returned above.
                if (cmd.getLabel().equalsIgnoreCase("zenlator") && args[0].equalsIgnoreCase("reload")){
                    // Reloading first means the save that follows writes back the values just read
                    // from the file, not older in-memory ones.
                    plugin.reloadConfig();
                    plugin.saveConfig();
                    sender.sendMessage("§aZenlaTor recarregado com Suceso!");
                    Bukkit.getConsoleSender().sendMessage("§aZenlaTor recarregado com sucesso!");
                    return true;
                }

            } else {
                sender.sendMessage(plugin.getConfig().getString("SemPermissao").replace("&", "§"));
                Bukkit.getConsoleSender().sendMessage("§cO jogador §6" + sender.getName() + "§ctentou relogar o plugin, mas não tinha permissão!");
            }
        }
        // Returning false makes Bukkit show the command's usage text. This happens for any
        // argument other than reload, and after the no-reload-permission branch.
        return false;
    }

}
