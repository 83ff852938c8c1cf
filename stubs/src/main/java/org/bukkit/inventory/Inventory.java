// Bukkit API stand-in.
package org.bukkit.inventory;

public class Inventory {

	ItemStack[] items;
	String name;

	public Inventory(int size, String name) {
		items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Prints the title and filled slots; the tests compare this text.
	 */
	public String toString() {
		String text = name;
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				text += "\n  slot " + i + ": " + items[i];
			}
		}
		return text;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < items.length ? items[slot] : null;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
}
