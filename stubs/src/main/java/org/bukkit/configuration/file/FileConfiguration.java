// Stand-in for the server API's FileConfiguration: a config read from and written to a YAML file,
// with defaults that the getters fall back to and that saving copies in when asked to.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	public Options options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	private Object find(String path) {
		Object value = get(path);
		return value != null ? value : defaults.get(path);
	}

	/** The text of any value, numbers too; null when there is none. */
	public String getString(String path) {
		Object value = find(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return find(path) instanceof Boolean value && value;
	}

	public int getInt(String path) {
		return find(path) instanceof Number value ? value.intValue() : 0;
	}

	public double getDouble(String path) {
		return find(path) instanceof Number value ? value.doubleValue() : 0;
	}

	public void load(File file) throws IOException {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<?, ?> map = new Yaml().load(reader);
			if (map != null) {
				setAll(map);
			}
		}
	}

	/** Writes the header as comment lines, then the values, with the defaults copied in if asked. */
	public void save(File file) throws IOException {
		if (options.copyDefaults) {
			defaults.forEach((path, value) -> {
				if (get(path) == null) {
					set(path, value);
				}
			});
		}
		StringBuilder text = new StringBuilder();
		if (options.header != null) {
			for (String line : options.header.split("\n")) {
				text.append("# ").append(line).append('\n');
			}
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		text.append(new Yaml(dumper).dump(toMap()));
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
	}

	public static class Options {
		private String header;
		private boolean copyDefaults;

		public Options header(String value) {
			header = value;
			return this;
		}

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}
}
