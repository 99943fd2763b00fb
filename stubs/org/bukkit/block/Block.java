// Stand-in for Minecraft's Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type;
	private BlockData data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		setType(Material.AIR);
	}

	public Material getType() { return type; }

	public void setType(Material type) {
		this.type = type;
		data = type != Material.WHEAT ? new BlockData() {} : new Ageable() {
			int age;

			public int getAge() { return age; }
			public void setAge(int age) { this.age = age; }
			public int getMaximumAge() { return 7; }
		};
	}

	/**
	 * Returns the stored data itself, so setAge applies at once; Bukkit returns a copy needing
	 * setBlockData.
	 */
	public BlockData getBlockData() { return data; }
	public boolean isPassable() { return type == Material.AIR || type == Material.WHEAT; }

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.x, y + face.y, z + face.z);
	}

	public Location getLocation() { return new Location(world, x, y, z, 0, 0); }
}
