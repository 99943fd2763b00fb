// Stand-in for Minecraft's Bukkit API.
package org.bukkit;

public enum ChatColor {
	RED, WHITE;

	@Override
	public String toString() { return this == RED ? "§c" : "§f"; }
}
