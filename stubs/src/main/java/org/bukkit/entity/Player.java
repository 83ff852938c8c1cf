// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.inventory.Inventory;

public class Player {

	String name, permissions;
	Collection<Player> online;
	Inventory open;

	public Player(String name, String permissions, Collection<Player> online) {
		this.name = name;
		this.permissions = permissions;
		this.online = online;
	}

	public String getName() {
		return name;
	}

	/**
	 * Matches only whole names listed at join, with no defaults or inheritance, unlike Bukkit
	 * permissions.
	 */
	public boolean hasPermission(String permission) {
		return (" " + permissions + " ").contains(" " + permission + " ");
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println(name + " sees " + inventory);
	}

	public void closeInventory() {
		open = null;
	}

	public void kickPlayer(String reason) {
		online.remove(this);
		System.out.println(name + " was kicked: " + reason);
	}
}
