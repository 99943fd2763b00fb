// Stand-in for Minecraft's Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Player implements Entity, CommandSender {
	public final List<String> permissions = new ArrayList<>();
	public final List<PotionEffectType> effects = new ArrayList<>();
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private double health = 20;
	private boolean gravity = true;
	private Vector velocity = new Vector(0, 0, 0);

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		getWorld().entities.add(this);
	}

	public String getDisplayName() { return name; }
	/**
	 * Exact string match only; Bukkit also resolves ops, defaults and child permissions.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + " <- " + message);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		// Records the title as a chat message, where Bukkit shows it on screen.
		sendMessage(title);
	}

	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location; }

	public Location getEyeLocation() {
		return new Location(getWorld(), location.getX(), location.getY() + 1.62, location.getZ(), location.getYaw(), location.getPitch());
	}

	public void teleport(Location location) { this.location = location; }

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : getWorld().entities) {
			Location l = e.getLocation();
			if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z) {
				near.add(e);
			}
		}
		return near;
	}

	public double getHealth() { return health; }
	public void setHealth(double health) { this.health = health; }
	/**
	 * Plain subtraction with no armor, clamping at zero or death, unlike Bukkit's damage.
	 */
	public void damage(double amount) { health -= amount; }
	public void addPotionEffect(PotionEffect effect) { effects.add(effect.getType()); }
	public boolean hasGravity() { return gravity; }
	public void setGravity(boolean gravity) { this.gravity = gravity; }
	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public PlayerInventory getInventory() { return inventory; }
}
