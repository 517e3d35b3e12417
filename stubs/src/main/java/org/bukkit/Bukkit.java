// Stand-in for the Bukkit API's Bukkit class, not the real one: the server set with setServer.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static CommandSender console;
	private static PluginManager pluginManager;

	private Bukkit() {
	}

	/** Stand-in only: the running server hands over its console and plugin manager. */
	public static void setServer(CommandSender console, PluginManager pluginManager) {
		Bukkit.console = console;
		Bukkit.pluginManager = pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}
}
