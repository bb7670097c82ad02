// The stand-in server's console: it starts the stand-in server in the current folder, loads the
// plug-in jars named on its command line, and reads lines from standard input that let a person
// act as players. --no-vault starts it without the stand-in Vault.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Console {
	private final Server server;

	public Console(File folder, boolean vault, List<File> jars) throws Exception {
		server = new Server(folder);
		if (vault) {
			Vault plugin = new Vault();
			plugin.init(server, Map.of("name", "Vault", "version", "stand-in"));
			server.getPluginManager().enablePlugin(plugin);
		}
		server.loadPlugins(jars);
	}

	public static void main(String[] args) throws Exception {
		List<File> jars = new ArrayList<>();
		boolean vault = true;
		for (String arg : args) {
			if (arg.equals("--no-vault")) {
				vault = false;
			} else {
				jars.add(new File(arg));
			}
		}
		Console console = new Console(new File("."), vault, jars);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line = in.readLine();
		while (line != null && console.handle(line)) {
			line = in.readLine();
		}
		if (line == null) {
			console.handle("stop");
		}
	}

	/** Runs one console line; false once the line was stop. */
	public boolean handle(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			if (w.length > 1 && w[1].startsWith("/")) {
				player(w[0]).performCommand(line.trim().substring(w[0].length()).trim().substring(1));
				return true;
			}
			switch (w[0]) {
			case "":
				break;
			case "join":
				World world = world(w, 2);
				server.join(w[1], world);
				System.out.println(w[1] + " joined " + world.getName() + " at 0 64 0");
				break;
			case "op":
				player(w[1]).setOp(true);
				System.out.println(w[1] + " is op");
				break;
			case "perm":
				player(w[1]).addPermission(w[2]);
				System.out.println(w[1] + " has " + w[2]);
				break;
			case "tp":
				Player traveller = player(w[1]);
				traveller.teleport(location(w, 2, w.length > 5 ? world(w, 5) : traveller.getWorld()));
				System.out.println(w[1] + " is at " + w[2] + " " + w[3] + " " + w[4] + " in " + traveller.getWorld().getName());
				break;
			case "hold":
				Player holder = player(w[1]);
				holder.setItemInHand(w[2].equalsIgnoreCase("nothing") ? null : new ItemStack(Material.valueOf(w[2].toUpperCase())));
				System.out.println(w[1] + " holds " + w[2]);
				break;
			case "money":
				RegisteredServiceProvider<Economy> bank = server.getServicesManager().getRegistration(Economy.class);
				if (bank == null) {
					System.out.println("There is no Vault on this server");
					break;
				}
				bank.getProvider().depositPlayer(player(w[1]).getName(), w.length > 2 ? Double.parseDouble(w[2]) : 0);
				System.out.println(w[1] + " has " + bank.getProvider().getBalance(w[1]));
				break;
			case "click":
				server.getPluginManager().callEvent(new PlayerInteractEvent(player(w[1]), Action.valueOf(w[2].toUpperCase())));
				break;
			case "boom":
				world(w, 5).createExplosion(location(w, 1, world(w, 5)), Float.parseFloat(w[4]));
				break;
			case "kick":
				Player kicked = player(w[1]);
				server.leave(kicked, new PlayerKickEvent(kicked));
				System.out.println(w[1] + " was kicked");
				break;
			case "quit":
				Player left = player(w[1]);
				server.leave(left, new PlayerQuitEvent(left));
				System.out.println(w[1] + " left");
				break;
			case "stop":
				server.shutdown();
				return false;
			default:
				if (w[0].startsWith("/")) {
					server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
				} else {
					System.out.println("Unknown console command: " + w[0]);
				}
			}
		} catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
			System.out.println("Cannot do \"" + line.trim() + "\": " + e.getMessage());
		}
		return true;
	}

	private Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** The world named at index i of the line, or "world" when the line is shorter. */
	private World world(String[] w, int i) {
		World world = server.getWorld(w.length > i ? w[i] : "world");
		if (world == null) {
			throw new IllegalArgumentException("there is no world " + w[i]);
		}
		return world;
	}

	private Location location(String[] w, int i, World world) {
		return new Location(world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
	}
}
