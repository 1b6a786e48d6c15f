// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Carries no message, unlike Bukkit's event.
 */
public class AsyncPlayerChatEvent {
	public Player player;
	public boolean cancelled;

	public Player getPlayer() {
		return player;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
