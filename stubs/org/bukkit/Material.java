// Stand-in for Minecraft's Bukkit API.
package org.bukkit;

public enum Material {
	AIR, WHEAT, FARMLAND, JUKEBOX, TOTEM_OF_UNDYING, WITHER_SKELETON_SKULL, NETHER_STAR, MUSIC_DISC_MELLOHI, MUSIC_DISC_FAR
}
