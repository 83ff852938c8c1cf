// Minecraft server stand-in.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	PluginManager pluginManager = new PluginManager();
	Map<String, Player> players = new LinkedHashMap<String, Player>();
	Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	boolean whitelist, stopped;
	long tick;

	public static void main(String[] args) throws Exception {
		new Server().run(new Scanner(System.in));
	}

	public boolean hasWhitelist() {
		return whitelist;
	}

	public void setWhitelist(boolean whitelist) {
		this.whitelist = whitelist;
	}

	public void schedule(Runnable task, long delay) {
		tasks.put(task, tick + delay);
	}

	/**
	 * Not part of Bukkit's Server: this loads the class named by main in plugin.yml, calls
	 * onEnable, then reads wait, join, chat and click lines until input ends or shutdown sets
	 * stopped.
	 */
	public void run(Scanner in) throws Exception {
		Bukkit.server = this;
		Scanner yml = new Scanner(Server.class.getResourceAsStream("/plugin.yml"));
		yml.findWithinHorizon("main: (.+)", 0);
		((JavaPlugin) Class.forName(yml.match().group(1)).newInstance()).onEnable();
		while (!stopped && in.hasNextLine()) {
			String[] words = in.nextLine().split(" ", 3);
			Player player = players.get(words[1]);
			if (words[0].equals("wait")) {
				for (long end = tick + Long.parseLong(words[1]); tick < end;) {
					tick++;
					for (Runnable task : tasks.keySet().toArray(new Runnable[0])) {
						if (tasks.get(task) <= tick && !stopped) {
							tasks.remove(task);
							task.run();
						}
					}
				}
			} else if (words[0].equals("join") && !whitelist) {
				// With the whitelist on, every join is refused, unlike Bukkit, which admits
				// whitelisted players.
				players.put(words[1], new Player(words[1], words.length > 2 ? words[2] : "", players.values()));
			} else if (player == null) {
				System.out.println(words[1] + " is not online");
			} else if (words[0].equals("chat") && words[2].startsWith("/")) {
				pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, words[2]));
			} else if (words[0].equals("chat")) {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					Bukkit.broadcastMessage("<" + player.getName() + "> " + words[2]);
				}
			} else if (words[0].equals("click") && player.getOpenInventory() != null) {
				pluginManager.callEvent(new InventoryClickEvent(player, Integer.parseInt(words[2])));
			}
		}
	}
}
