// Stand-in for Minecraft's Bukkit API.
package org.bukkit.block.data;

public interface BlockData {
}
