// Stand-in for Minecraft's Bukkit API.
package org.bukkit.inventory;

public class PlayerInventory {
	private ItemStack itemInMainHand;

	/**
	 * Null until set; Bukkit gives an AIR stack.
	 */
	public ItemStack getItemInMainHand() { return itemInMainHand; }
	public void setItemInMainHand(ItemStack item) { itemInMainHand = item; }
}
