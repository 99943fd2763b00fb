// Stand-in for Minecraft's Bukkit API.
package org.bukkit;

public enum Particle {
	CLOUD, SPELL_WITCH, VILLAGER_HAPPY
}
