// Bukkit API stand-in.
package org.bukkit;

public class ChatColor {
	public static final String GREEN = "\u00A7a", DARK_GRAY = "\u00A78", YELLOW = "\u00A7e";

	public static String translateAlternateColorCodes(char code, String text) {
		// Replaces every code character; Bukkit replaces only those before a valid colour
		// character.
		return text.replace(code, '\u00A7');
	}
}
