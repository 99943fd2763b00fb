/*
 * Replies to any command routed to this executor with one chat line giving the plugin version,
 * ignoring label and arguments, and returns true to mark it handled.
 */
package com.fendara.totemcraft;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class GeneralAdminCommands implements CommandExecutor{
	
	/**
	 * Chat tag shown in red, then reset to white so the message text after it is white.
	 */
	String prefix = "[" + ChatColor.RED + "TOTEM LORE - ITEMS" + ChatColor.WHITE + "] ";
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		//HELP COMMAND
		
		sender.sendMessage(prefix + "You are running version " + "0.1" + " | Check Spigot for updates!");
		
		return true;
	}

}
