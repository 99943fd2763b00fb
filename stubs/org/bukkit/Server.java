// Stand-in for Minecraft's Bukkit API.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		// Looks up the first word as typed, with no aliases; Bukkit's command map lowercases the
		// label and also resolves aliases.
		Command command = commands.get(words[0]);
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// The example.
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin.load(server);
		Player player = new Player("Steve", new Location(new World(), 0.5, 64, 0.5, 0, 0));
		player.permissions.add("tlitems.totem");
		server.getPluginManager().callEvent(new PlayerJoinEvent(player));
		server.dispatchCommand(player, "tlitems");
		player.getInventory().setItemInMainHand(new ItemStack(Material.TOTEM_OF_UNDYING));
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null, EquipmentSlot.HAND));
		System.out.println("Steve: gravity " + player.hasGravity() + ", velocity up " + player.getVelocity().getY());
	}
}
