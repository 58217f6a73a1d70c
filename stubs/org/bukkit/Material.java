// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material { REDSTONE_BLOCK, EMERALD_BLOCK, ANVIL }
