/*
 * A Bukkit plugin that registers itself as an event listener when enabled. Commands starting with
 * /settings, /gui or /setup open a 27-slot chest menu for players holding Settings.use. Clicks in
 * that menu are matched by title and by the clicked item's material, and they toggle the
 * whitelist, toggle a global chat mute, schedule a 30-second countdown ending in shutdown, or kick
 * everyone online. The click and chat handlers share the gm field: clicks flip it, and the chat
 * handler reads it.
 */
package me.WelreMex.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Echest extends JavaPlugin implements Listener {

	// Einschalten
	public void onEnable() {
		// Registering the plugin as its own listener is what routes events to the three on(...)
		// handlers; without it none of them fire.
		Bukkit.getPluginManager().registerEvents(this, this);
		System.out.println("ServerMenue loaded!");
	}

	/**
	 * Builds an icon with exactly one lore line.
	 */
	public static ItemStack createItemStack(Material m, int anzahl, int damage, String name, String lore) {
		ItemStack item = new ItemStack(m, anzahl, (short) damage);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		ArrayList<String> list = new ArrayList<String>();
		list.add(lore);
		meta.setLore(list);
		item.setItemMeta(meta);

		return item;

	}

	@EventHandler
	public void on(PlayerCommandPreprocessEvent e) {

		Player p = e.getPlayer();

		// Befehle mit dem Inventar öffnen
		if (e.getMessage().startsWith("/settings") || e.getMessage().startsWith("/gui")
				|| e.getMessage().startsWith("/setup")) {

			// The command event is not cancelled here, so it still continues to normal command
			// handling after the menu opens.
			if (p.hasPermission("Settings.use")) {
				openMenu(p);
			} else {
				p.sendMessage("§cYou don't have permissions.");
			}
		}
	}

	
	
	public void openMenu(Player p) {

		// The click handler recognises this menu only by this title text, so the two strings must
		// stay in step; slots 9, 11, 15 and 17 all sit in the middle row of the three.
		Inventory GUI = Bukkit.createInventory(p, 27, "§cServerMenue");

		GUI.setItem(9, createItemStack(Material.BARRIER, 1, 0, "§cWhitelist",
				"§7Klick to Whitelist the server." ));
		
		GUI.setItem(11, createItemStack(Material.SIGN, 1, 0, "§cGlobalMute",
				"§7Klick to Mute / Unmute the server."));
		
		GUI.setItem(15, createItemStack(Material.CLAY_BALL, 1, 0, "§cStop Server",
				"§7Klick to Stop the Server. With Cooldown"));
		
		GUI.setItem(17, createItemStack(Material.IRON_BOOTS, 1, 0, "§cKickAll",
				"§7Kick all Players" ));

		p.openInventory(GUI);

	}

	
	/**
	 * Starts false each time the plugin instance is created; written by menu clicks and read by
	 * the chat handler.
	 */
	public boolean gm = false;
	
	@EventHandler
	public void on(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();

		//Inventar vom Server Menue
		if (e.getInventory().getName().contains("§cServerMenue")) {

			// Klick ausserhalb des Inventars oder auf leeren Slot
			if (e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize()) {
				// Raw slots at or above the menu size belong to the player's own inventory shown
				// below it, so those clicks are skipped along with empty slots.
				return;
			}
			
			//Whitelist
			if (e.getCurrentItem().getType() == Material.BARRIER ) {
				// The current whitelist state decides the direction of the toggle.
				if (Bukkit.getServer().hasWhitelist()) {
					Bukkit.getServer().setWhitelist(false);
					p.closeInventory();
					p.sendMessage("§cYou turned the whitelist off!");
				} else {
					Bukkit.getServer().setWhitelist(true);
					p.closeInventory();
					p.sendMessage("§cYou turned the whitelist on!");
				}
			}
			
			//Global Mute
			if (e.getCurrentItem().getType() == Material.SIGN ) {
				p.closeInventory();
				
				if (!gm) {
					gm = true;
					p.sendMessage("§cYou turned GlobalMute on. The chat is silenced now.");
				} else {
					gm = false;
					p.sendMessage("§cYou turned GlobalMute off. The chat is now longer silenced.");
				}
				
			}
			
			//Stop Server
			if (e.getCurrentItem().getType() == Material.CLAY_BALL ) {
				p.closeInventory();
				
				Bukkit.broadcastMessage("§cThe Server will restart in 30 seconds.");
				// Delays are in ticks, at 20 per second: 200, 400, 500, 540, 560 and 580 fall at
				// 10, 20, 25, 27, 28 and 29 seconds, so the announced remaining time matches. All
				// tasks are scheduled at once from the click.
				new BukkitRunnable() {

					public void run() {
						Bukkit.broadcastMessage("§cThe Server will restart in 20 seconds.");
					}
				}.runTaskLater(Echest.this, 200);
				new BukkitRunnable() {
					
					public void run() {
						Bukkit.broadcastMessage("§cThe Server will restart in 10 seconds.");
					}
				}.runTaskLater(Echest.this, 400);
				new BukkitRunnable() {
					
					public void run() {
						Bukkit.broadcastMessage("§cThe Server will restart in 5 seconds.");
					}
				}.runTaskLater(Echest.this, 500);
				new BukkitRunnable() {
					
					public void run() {
						Bukkit.broadcastMessage("§cThe Server will restart in 3 seconds.");
					}
				}.runTaskLater(Echest.this, 540);
				new BukkitRunnable() {
					
					public void run() {
						Bukkit.broadcastMessage("§cThe Server will restart in 2 seconds.");
					}
				}.runTaskLater(Echest.this, 560);
				new BukkitRunnable() {
					
					public void run() {
						Bukkit.broadcastMessage("§cThe Server will restart in 1 second.");
					}
				}.runTaskLater(Echest.this, 580);
				// At 600 ticks, or 30 seconds, the last task broadcasts and calls shutdown.
				new BukkitRunnable() {
					
					public void run() {
						Bukkit.broadcastMessage("§cThe Server will restart now.");
						Bukkit.shutdown();
					}
				}.runTaskLater(Echest.this, 600);
				
				
			}
			
			//KickAll
			if (e.getCurrentItem().getType() == Material.IRON_BOOTS ) {
				p.closeInventory();
				
				// The loop also reaches the clicking player, who is kicked as well.
				for(Player all : Bukkit.getOnlinePlayers()) {
					
					all.kickPlayer("§cAll players were kicked from the server by " + p.getName() + ".");
					
				}
				
			}

		}
	}
	
	
	/**
	 * With ignoreCancelled set, this runs only for chat events that no earlier handler has
	 * cancelled.
	 */
	@EventHandler(ignoreCancelled = true)
	public void on(AsyncPlayerChatEvent e) {
		
		//Globalmute
		if (gm) {
			// Players holding this permission may still chat while the mute is on.
			if (!e.getPlayer().hasPermission("ServerMenue.Globalmute.wirte")) {
				e.setCancelled(true);
				e.getPlayer().sendMessage("§cGlobalmute is active. You can't send a message.");
			} else {
				e.setCancelled(false);
			}
		} else {
			e.setCancelled(false);
		}
	}
	
}
