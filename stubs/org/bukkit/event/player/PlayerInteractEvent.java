// Stand-in for Minecraft's Bukkit API.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {
	private Player player;
	private Action action;
	private Block clickedBlock;
	private EquipmentSlot hand;

	public PlayerInteractEvent(Player player, Action action, Block clickedBlock, EquipmentSlot hand) {
		this.player = player;
		this.action = action;
		this.clickedBlock = clickedBlock;
		this.hand = hand;
	}

	public Player getPlayer() { return player; }
	public Action getAction() { return action; }
	/**
	 * Main-hand item even for OFF_HAND clicks; Bukkit gives the used hand's item.
	 */
	public ItemStack getItem() { return player.getInventory().getItemInMainHand(); }
	public Block getClickedBlock() { return clickedBlock; }
	public EquipmentSlot getHand() { return hand; }
}
