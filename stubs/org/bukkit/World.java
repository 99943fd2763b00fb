// Stand-in for Minecraft's Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class World {
	public final List<Entity> entities = new ArrayList<>();
	public final List<ItemStack> drops = new ArrayList<>();
	private final Map<String, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}

	public Block getBlockAt(Location l) {
		return getBlockAt((int) Math.floor(l.getX()), (int) Math.floor(l.getY()), (int) Math.floor(l.getZ()));
	}

	/**
	 * Only records the stack; Bukkit spawns and returns an Item entity.
	 */
	public void dropItem(Location l, ItemStack item) { drops.add(item); }

	public void spawnParticle(Particle particle, Location l, int count) {
		System.out.println(count + " " + particle);
	}

	public void playSound(Location l, Sound sound, float volume, float pitch) {
		System.out.println(sound);
	}
}
