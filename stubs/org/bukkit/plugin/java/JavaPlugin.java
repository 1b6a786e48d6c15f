// Bukkit API stand-in; main() is the server.
package org.bukkit.plugin.java;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Map<String, Object> config, defaults;
	private Listener listener;
	private final File file = new File(getDataFolder(), "config.yml");

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/**
	 * Returns the plugin itself, as do getPluginManager and getConfig, unlike Bukkit.
	 */
	public JavaPlugin getServer() {
		return this;
	}

	public JavaPlugin getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the last listener, unlike Bukkit.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public JavaPlugin getConfig() {
		return this;
	}

	public String getString(String path) {
		// A non-string value throws here; Bukkit's getString would return its text.
		return (String) config.getOrDefault(path, defaults.get(path));
	}

	public void set(String path, Object value) {
		config.put(path, value);
	}

	public File getDataFolder() {
		return new File("plugins", getClass().getSimpleName());
	}

	public Logger getLogger() {
		return Logger.getGlobal();
	}

	/**
	 * Merges defaults into the config and saves; Bukkit only copies config.yml if absent.
	 */
	public void saveDefaultConfig() {
		defaults.forEach(config::putIfAbsent);
		saveConfig();
	}

	public void saveConfig() {
		getDataFolder().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(config, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void main(String[] ops) throws Exception {
		Bukkit.ops = Arrays.asList(ops);
		Yaml yaml = new Yaml();
		JavaPlugin plugin = (JavaPlugin) Class
				.forName(yaml.<Map<String, String>>load(JavaPlugin.class.getResourceAsStream("/plugin.yml")).get("main"))
				.newInstance();
		plugin.defaults = yaml.load(JavaPlugin.class.getResourceAsStream("/config.yml"));
		plugin.config = plugin.file.exists() ? yaml.load(new FileReader(plugin.file)) : new LinkedHashMap<>();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] parts = in.nextLine().split(": ", 2);
			Player player = () -> parts[0];
			if (parts[1].startsWith("/")) {
				String[] words = parts[1].substring(1).split(" ");
				plugin.onCommand(player, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
			} else {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent();
				event.player = player;
				for (Method method : plugin.listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class))
						method.invoke(plugin.listener, event);
				if (!event.cancelled)
					Bukkit.broadcastMessage("<" + parts[0] + "> " + parts[1]);
			}
		}
		plugin.onDisable();
	}
}
