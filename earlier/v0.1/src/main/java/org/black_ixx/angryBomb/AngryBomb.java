/*
 * Stores named explosion points in the plugin config and detonates them on command. On enable it
 * adds a default key and saves the config. /ab create records the player's position and world
 * under bombs.<name>. /ab explode reads those keys back, checks that the world is loaded, and
 * creates a power-10 explosion there. Only players can use the command, and each subcommand checks
 * its own permission first.
 */
package org.black_ixx.angryBomb;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AngryBomb extends JavaPlugin {
	
	@Override
	public void onDisable() {
		System.out.println("[AngyBomb] version 0.1 is disabled");
	}
	
	@Override
	public void onEnable() {
		System.out.println("[AngryBomb] version 0.1 is enabled");
		FileConfiguration config = getConfig();
	    config.addDefault("Spawn.Red.x", 1);
	    // copyDefaults makes the following saveConfig write the default key into the file when it
	    // is absent.
	    config.options().copyDefaults(true);
	    saveConfig();
	}
	

	@Override
		public boolean onCommand(CommandSender sender, Command cmd,
				String commandLabel, String[] args) {
				if(sender instanceof Player) {
					Player p = (Player)sender;
					if(cmd.getName().equalsIgnoreCase("ab")) {
						if (args.length > 0) {
							if(args[0].equalsIgnoreCase("create")){
								if (sender.hasPermission("AngryBomb.create")) {
									// Exactly two arguments are required, so a name with spaces or
									// any extra word gets the wrong-arguments message.
									if (args.length == 2) {
										String bombNameStr = args[1];
										Location bombloc = p.getLocation();
										Double bombLocX = bombloc.getX();
										Double bombLocY = bombloc.getY();
										Double bombLocZ = bombloc.getZ();
										// Coordinates are stored as doubles under bombs.<name>.X,
										// .Y and .Z, so reusing a name overwrites the earlier
										// bomb; for example "/ab create a" writes bombs.a.X.
										String bombLocStrX = "bombs."+bombNameStr+".X";
										String bombLocStrY = "bombs."+bombNameStr+".Y";
										String bombLocStrZ = "bombs."+bombNameStr+".Z";
										String bombWorld = "bombs."+bombNameStr+".World";
										getConfig().set(bombLocStrX, bombLocX);
										getConfig().set(bombLocStrY, bombLocY);
										getConfig().set(bombLocStrZ, bombLocZ);
										getConfig().set(bombWorld, p.getWorld().getName());
										saveConfig();
										p.sendMessage(ChatColor.GRAY+"[AngryBomb] "+ChatColor.BLUE+"Successfully created the bomb "+ChatColor.GREEN+bombNameStr);
									}
									else {
										p.sendMessage("Falsche Argumente");
									}
								}
								else {
									p.sendMessage("Keine Rechte");
								}
								return true;
							}
							if(args[0].equalsIgnoreCase("explode")) {
								
								if (sender.hasPermission("AngryBomb.explode")) {
									if(args.length == 2) {
										String bombNameStr = args[1];
										String bombWorld = "bombs."+bombNameStr+".World";
										// A missing World key and a world that is not loaded both
										// count as a nonexistent bomb, which keeps bombWorldW
										// non-null below.
										if (getConfig().getString(bombWorld) == null || getServer().getWorld(getConfig().getString(bombWorld)) == null) {
											p.sendMessage(ChatColor.GRAY+"[AngryBomb] "+ChatColor.BLUE+"The bomb "+ChatColor.GREEN+bombNameStr+ChatColor.BLUE+" does not exist ");
											return true;
										}
										World bombWorldW = getServer().getWorld(getConfig().getString(bombWorld));
										String bombLocStrX = "bombs."+bombNameStr+".X";
										String bombLocStrY = "bombs."+bombNameStr+".Y";
										String bombLocStrZ = "bombs."+bombNameStr+".Z";
										// getDouble returns 0.0 for a missing coordinate key.
										Location bombExplosion = new Location(Bukkit.getWorld(getConfig().getString(bombWorld)),getConfig().getDouble(bombLocStrX),getConfig().getDouble(bombLocStrY),getConfig().getDouble(bombLocStrZ));
										bombWorldW.createExplosion(bombExplosion, 10F);
										
									} else {
										p.sendMessage("Falsche Argumente");
									}
								}
								else {
									p.sendMessage("Keine Rechte");
								}
								
							}
							if (args[0].equalsIgnoreCase("list")) {
								if (sender.hasPermission("AngryBomb.list")) {
									
								}
								else {
									p.sendMessage("Keine Rechte");
								}
							}
							// Returning true for any first argument, recognised or not, keeps
							// Bukkit from printing the command's usage text.
							return true;
						}
						else {
							p.sendMessage("/ab <create/explode/list>");
						}
					}	
					
				}
				else {
					// The reply goes to standard output rather than to the sender.
					System.out.println("[AngryBomb] You cant use this with the console");
					return true;
				}
				// This is reached by a player who gives no arguments, so Bukkit also shows the
				// registered usage text.
				return false;
		}



}
