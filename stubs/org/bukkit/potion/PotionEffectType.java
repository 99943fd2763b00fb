// Stand-in for Minecraft's Bukkit API.
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS, SLOW, INVISIBILITY
}
