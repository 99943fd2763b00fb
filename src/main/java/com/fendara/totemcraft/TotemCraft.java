/*
 * On enable, registers a MainListener for events and hands the tlitems command to
 * GeneralAdminCommands.
 */
package com.fendara.totemcraft;

import org.bukkit.plugin.java.JavaPlugin;

public class TotemCraft extends JavaPlugin{
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new MainListener(), this);
		getCommand("tlitems").setExecutor(new GeneralAdminCommands());
	}

}
