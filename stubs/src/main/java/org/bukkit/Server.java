// Stand-in for the server itself: the worlds "world" and "world_nether", the players online, the
// plug-ins it loads from plugin.yml files and the commands it hands to them.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			System.out.println(message.replaceAll("\u00a7.", ""));
		}

		public boolean hasPermission(String node) {
			return true;
		}
	};

	/** A server whose plug-ins keep their files in folder/plugins. */
	public Server(File folder) {
		this.folder = folder;
		for (String name : List.of("world", "world_nether")) {
			worlds.put(name, new World(this, name));
		}
		Bukkit.setServer(this);
	}

	/** Loads and enables each plug-in whose plugin.yml is on the class path, then each jar's. */
	public void loadPlugins(List<File> jars) throws Exception {
		ClassLoader parent = getClass().getClassLoader();
		for (URL description : Collections.list(parent.getResources("plugin.yml"))) {
			loadPlugin(description, parent);
		}
		for (File jar : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, parent);
			loadPlugin(loader.findResource("plugin.yml"), loader);
		}
	}

	private void loadPlugin(URL descriptionFile, ClassLoader loader) throws Exception {
		Map<?, ?> description;
		try (InputStream in = descriptionFile.openStream()) {
			description = new Yaml().load(in);
		}
		Class<?> main = loader.loadClass(String.valueOf(description.get("main")));
		JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		pluginManager.enablePlugin(plugin);
	}

	public File getFolder() {
		return folder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/** The player comes online at 0 64 0 in the world. */
	public Player join(String name, World world) {
		Player player = new Player(this, name, new Location(world, 0, 64, 0));
		players.put(name, player);
		return player;
	}

	/** Fires the quit or kick event, then takes the player offline. */
	public void leave(Player player, Object event) {
		pluginManager.callEvent(event);
		players.remove(player.getName());
	}

	/**
	 * Hands a command line to the plug-in whose plugin.yml names the command; when it returns
	 * false, the sender also gets the command's usage line.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		String label = words[0];
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			String usage = plugin.getUsage(label.toLowerCase());
			if (usage != null) {
				String[] args = Arrays.copyOfRange(words, 1, words.length);
				if (!plugin.onCommand(sender, new Command(label.toLowerCase()), label, args) && !usage.isEmpty()) {
					sender.sendMessage(usage.replace("<command>", label));
				}
				return true;
			}
		}
		sender.sendMessage("Unknown command: " + label);
		return false;
	}

	/** Disables the plug-ins, the last enabled first. */
	public void shutdown() {
		List<JavaPlugin> enabled = pluginManager.getPlugins();
		Collections.reverse(enabled);
		for (JavaPlugin plugin : enabled) {
			pluginManager.disablePlugin(plugin);
		}
	}
}
