// Bukkit API stand-in.
package org.bukkit;

import java.util.List;

public class Bukkit {
	public static List<String> ops;

	/**
	 * Only prints to standard output; Bukkit sends it to online players.
	 */
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}
}
