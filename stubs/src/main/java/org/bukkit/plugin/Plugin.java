// Stand-in for the server API's Plugin: what the server and other plug-ins see of a plug-in.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	String getName();

	FileConfiguration getConfig();
}
