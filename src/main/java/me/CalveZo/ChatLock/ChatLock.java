/*
 * Toggles a server-wide chat lock with the globalmute command and cancels chat from players
 * without GlobalMute.Bypass while it is on. The lock flag is shared between the command handler
 * and the asynchronous chat listener, and every message text comes from config.yml with & colour
 * codes and placeholders filled in.
 */
package me.CalveZo.ChatLock;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatLock extends JavaPlugin implements Listener {
	/**
	 * Volatile because chat events fire on async threads while the command sets it on the main
	 * thread; starts false, so chat is open after each enable.
	 */
	private static volatile boolean gmute = false;

	@Override
	public void onEnable() {
		this.getServer().getPluginManager().registerEvents(this, this);
		File f = new File(this.getDataFolder(), "config.yml");
		// Writes the bundled defaults only when no config exists, so edited messages survive.
		if (!f.exists()) {
			this.saveDefaultConfig();
			this.getLogger().info("There's an error. Please re-install the plugin");
		} else {
			this.saveConfig();
		}
	}

	@Override
	public void onDisable() {
		this.saveConfig();
	}

	@EventHandler
	public void playerchat(AsyncPlayerChatEvent e) {
		Player player = e.getPlayer();
		if (gmute) {
			if (!player.hasPermission("GlobalMute.Bypass")) {
				// The cancelled message reaches no one; only the sender gets the notice.
				e.setCancelled(true);
				player.sendMessage(ChatColor
						.translateAlternateColorCodes('&',
								this.getConfig().getString("User Attempting To Talk While Chat Locked"))
						.replaceAll("%user", player.getName()).replaceAll("\n", "\n"));
			}
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		if (command.getName().equalsIgnoreCase("globalmute")) {
			if (!sender.hasPermission("GlobalMute.Use")) {
				sender.sendMessage(ChatColor.GREEN + "GlobalMute" + ChatColor.DARK_GRAY + " >> " + ChatColor.YELLOW
						+ "Access Denied");
			} else {
				// Each use flips the lock and records the sender as Locker when locking.
				if (!gmute) {
					this.getConfig().set("Locker", sender.getName());
					gmute = true;
					Bukkit.broadcastMessage(ChatColor
							.translateAlternateColorCodes('&',
									this.getConfig().getString("Chat Locked Broadcast"))
							.replaceAll("%locker", this.getConfig().getString("Locker"))
							.replaceAll("\n", "\n"));
				} else {
					Bukkit.broadcastMessage(ChatColor
							.translateAlternateColorCodes('&',
									this.getConfig().getString("Chat Unlocked Broadcast")).replaceAll("%user", sender.getName())
							.replaceAll("\n", "\n"));
					gmute = false;
				}
			}
		}
		// Returning true in every case keeps Bukkit from printing the usage text.
		return true;
	}
}
