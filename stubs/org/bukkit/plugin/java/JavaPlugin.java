// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin implements CommandExecutor {
    File dataFolder;
    FileConfiguration config;

    public void init(File dataFolder) { this.dataFolder = dataFolder; }
    public File getDataFolder() { return dataFolder; }
    public Server getServer() { return Bukkit.getServer(); }
    public Command getCommand(String name) { return getServer().getPluginCommand(name); }
    public void onEnable() {}
    public void onDisable() {}

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * Bukkit also attaches the jar's config.yml as defaults.
     */
    public void reloadConfig() { config = new FileConfiguration(configFile()); }
    public void saveConfig() { getConfig().save(configFile()); }

    public void saveDefaultConfig() {
        dataFolder.mkdirs();
        try {
            // An existing file makes this throw; Bukkit skips the copy when the file exists.
            Files.copy(getClass().getResourceAsStream("/config.yml"), configFile().toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    File configFile() { return new File(dataFolder, "config.yml"); }
}
