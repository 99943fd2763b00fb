// Stand-in for Minecraft's Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {
	public PlayerJoinEvent(Player player) {
	}
}
