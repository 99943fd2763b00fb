// Stand-in for Minecraft's Bukkit API.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;

	/**
	 * Duration and amplifier ignored.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; }
	public PotionEffectType getType() { return type; }
}
