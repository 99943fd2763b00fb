// Stand-in for Minecraft's Bukkit API.
package org.bukkit.block.data;

public interface Ageable extends BlockData {
	int getAge();
	void setAge(int age);
	int getMaximumAge();
}
