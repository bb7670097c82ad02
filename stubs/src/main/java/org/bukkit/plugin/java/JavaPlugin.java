// Stand-in for the server API's JavaPlugin: a plug-in's description from its plugin.yml, its
// config at plugins/<name>/config.yml, and the methods the server calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	private Server server;
	private String name, version;
	private Map<?, ?> commands;
	private File configFile;
	private FileConfiguration config;

	/** Called by the server once it has created the plug-in, with its plugin.yml. */
	public final void init(Server server, Map<?, ?> description) {
		this.server = server;
		name = String.valueOf(description.get("name"));
		version = String.valueOf(description.get("version"));
		commands = description.get("commands") instanceof Map<?, ?> map ? map : Map.of();
		configFile = new File(server.getFolder(), "plugins/" + name + "/config.yml");
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	/** The usage line plugin.yml gives the command, "" when it gives none, null for another command. */
	public String getUsage(String command) {
		if (!commands.containsKey(command)) {
			return null;
		}
		Object usage = commands.get(command) instanceof Map<?, ?> map ? map.get("usage") : null;
		return usage == null ? "" : usage.toString();
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				if (configFile.exists()) {
					config.load(configFile);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	@Override
	public String toString() {
		return name + " v" + version;
	}
}
