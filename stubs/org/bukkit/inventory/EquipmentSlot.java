// Stand-in for Minecraft's Bukkit API.
package org.bukkit.inventory;

public enum EquipmentSlot {
	HAND, OFF_HAND
}
