// Bukkit API stand-in.
package org.bukkit.command;

import org.bukkit.Bukkit;

public interface CommandSender {
	String getName();

	default boolean hasPermission(String permission) {
		// Ignores the permission argument; true only for names listed in Bukkit.ops.
		return Bukkit.ops.contains(getName());
	}

	default void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}
}
