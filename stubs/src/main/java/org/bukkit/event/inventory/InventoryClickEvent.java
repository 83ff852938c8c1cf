// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	Player whoClicked;
	Inventory inventory;
	int rawSlot;

	public InventoryClickEvent(Player whoClicked, int rawSlot) {
		this.whoClicked = whoClicked;
		inventory = whoClicked.getOpenInventory();
		this.rawSlot = rawSlot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	/**
	 * Slots past the menu give null here; Bukkit reads the player's own inventory.
	 */
	public ItemStack getCurrentItem() {
		return inventory.getItem(rawSlot);
	}
}
