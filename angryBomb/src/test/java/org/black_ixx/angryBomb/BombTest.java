/*
 * Checks Bomb.saveCollection, which writes a collection's values into a configuration section.
 */
package org.black_ixx.angryBomb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class BombTest {
	@Test
	void saveCollectionSetsEachValueUnderItsOwnIndexInsideTheSection() {
		FileConfiguration config = new FileConfiguration();
		config.set("bombs.a.X", 1.0);
		Bomb.saveCollection(config.getConfigurationSection("bombs.a"), List.<Object>of("first", "last"));
		// Index 0 gets the first element and index 1 the next. The section's existing X key stays
		// beside them.
		assertEquals("first", config.get("bombs.a.0"));
		assertEquals("last", config.get("bombs.a.1"));
		assertEquals(1.0, config.get("bombs.a.X"));
	}

	@Test
	void aNullSectionOrCollectionIsRefused() {
		ConfigurationSection section = new FileConfiguration();
		// A null section and a null collection each raise IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> Bomb.saveCollection(null, List.of()));
		assertThrows(IllegalArgumentException.class, () -> Bomb.saveCollection(section, null));
	}
}
