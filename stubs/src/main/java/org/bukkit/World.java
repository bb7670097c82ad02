// Stand-in for the server API's World: solid stone from y 0 to 63 and air above it, less the
// blocks that explosions destroyed.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.event.entity.EntityExplodeEvent;

public class World {
	private final Server server;
	private final String name;
	private final Set<List<Integer>> destroyed = new HashSet<>();

	World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		boolean stone = y >= 0 && y < 64 && !destroyed.contains(List.of(x, y, z));
		return new Block(x, y, z, stone ? Material.STONE : Material.AIR);
	}

	/**
	 * Takes every solid block at a whole position within the power as radius, lets the listeners
	 * change that list through an EntityExplodeEvent with no entity, then destroys what is left.
	 */
	public boolean createExplosion(Location loc, float power) {
		List<Block> blocks = new ArrayList<>();
		for (int x = (int) Math.floor(loc.getX() - power); x <= loc.getX() + power; x++) {
			for (int y = (int) Math.floor(loc.getY() - power); y <= loc.getY() + power; y++) {
				for (int z = (int) Math.floor(loc.getZ() - power); z <= loc.getZ() + power; z++) {
					double dx = x - loc.getX(), dy = y - loc.getY(), dz = z - loc.getZ();
					Block block = getBlockAt(x, y, z);
					if (dx * dx + dy * dy + dz * dz <= power * power && block.getType() != Material.AIR) {
						blocks.add(block);
					}
				}
			}
		}
		EntityExplodeEvent event = new EntityExplodeEvent(null, blocks);
		server.getPluginManager().callEvent(event);
		for (Block block : event.blockList()) {
			destroyed.add(List.of(block.getX(), block.getY(), block.getZ()));
		}
		System.out.println("[" + name + "] explosion at " + loc.getX() + " " + loc.getY() + " " + loc.getZ()
				+ " with power " + power + " destroyed " + event.blockList().size() + " blocks");
		return true;
	}
}
