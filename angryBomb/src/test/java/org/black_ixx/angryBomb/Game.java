package org.black_ixx.angryBomb;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.configuration.file.FileConfiguration;

import standin.Console;

/**
 * The plug-in as the stand-in server loads it from the class path, in a folder of its own, driven
 * through the console's lines; each call returns what those lines printed.
 */
class Game {
	static final String NO_ECONOMY = "AngryBomb:\n  Economy:\n    Enabled: false\n";

	private final Path configFile;
	private Console console;
	final String started;

	Game(Path folder, boolean vault, String config) throws Exception {
		configFile = folder.resolve("plugins/AngryBomb/config.yml");
		if (config != null) {
			Files.createDirectories(configFile.getParent());
			Files.writeString(configFile, config);
		}
		started = capture(() -> console = new Console(folder.toFile(), vault, List.of()));
	}

	String run(String... lines) throws Exception {
		return capture(() -> {
			for (String line : lines) {
				console.handle(line);
			}
			return null;
		});
	}

	String config() throws Exception {
		return Files.readString(configFile);
	}

	/** The value at the path in config.yml as it is on disk. */
	Object saved(String path) throws Exception {
		FileConfiguration config = new FileConfiguration();
		config.load(configFile.toFile());
		return config.get(path);
	}

	private static String capture(Callable<?> action) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			action.call();
		} finally {
			System.setOut(out);
		}
		out.print(bytes);
		return bytes.toString();
	}
}
