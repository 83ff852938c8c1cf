// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	/**
	 * The owner argument is ignored here; Bukkit records it as the inventory's holder.
	 */
	public static Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}

	public static Player[] getOnlinePlayers() {
		return server.players.values().toArray(new Player[0]);
	}

	public static void shutdown() {
		server.stopped = true;
		System.out.println("Server stopped");
	}
}
