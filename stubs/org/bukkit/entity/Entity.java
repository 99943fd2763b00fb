// Stand-in for Minecraft's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
	Location getLocation();
}
