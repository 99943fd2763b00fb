// Stand-in for Minecraft's Bukkit API.
package org.bukkit.plugin.java;

import java.util.Scanner;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	private Server server;

	public Server getServer() { return server; }
	public Command getCommand(String name) { return server.commands.get(name); }

	public abstract void onEnable();

	// The server's loader.
	public static void load(Server server) throws Exception {
		Scanner yml = new Scanner(JavaPlugin.class.getResourceAsStream("/plugin.yml"), "UTF-8");
		JavaPlugin plugin = null;
		while (yml.hasNextLine()) {
			String line = yml.nextLine();
			if (line.startsWith("main:")) {
				plugin = (JavaPlugin) Class.forName(line.substring(5).trim()).getDeclaredConstructor().newInstance();
			} else if (line.matches("  \\w+:")) {
				server.commands.put(line.trim().replace(":", ""), new Command());
			}
		}
		plugin.server = server;
		plugin.onEnable();
	}
}
