/*
 * Writes each element of a collection into a configuration section under the keys "0", "1", "2"
 * and on, in iteration order, and throws IllegalArgumentException if the section or the collection
 * is null.
 */
package org.black_ixx.angryBomb;

import java.util.Collection;
import java.util.Iterator;

import org.bukkit.configuration.ConfigurationSection;

public class Bomb {
	private AngryBomb plugin;

	public static void saveCollection(ConfigurationSection section,
			Collection<Object> collection) throws IllegalArgumentException {
		if ((section == null) || (collection == null)) {
			throw new IllegalArgumentException(
					"Both the configuration section and the iterable object to save must not be null");
		}
		Iterator<Object> iter = collection.iterator();
		int index = 0;
		while (iter.hasNext()) {
			Object value = iter.next();
			section.set(String.valueOf(index++), value);
		}
	}
}
