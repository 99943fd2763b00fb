// Stand-in for Minecraft's Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private int amount;

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }

	@Override
	public boolean equals(Object o) {
		// Compares type and amount only; Bukkit also compares item meta.
		return o instanceof ItemStack && type == ((ItemStack) o).type && amount == ((ItemStack) o).amount;
	}
}
