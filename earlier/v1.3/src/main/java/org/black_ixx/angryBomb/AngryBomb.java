/*
 * Handles the /ab command, which creates, explodes, binds, removes and lists named bombs kept in
 * the plugin's config.yml. A bomb is the group of keys bombs.<name>.X, .Y, .Z, .World and an
 * optional .Size, and the subcommands test the .World key to decide whether a bomb exists. A
 * separate display string, ListOfBombs, is appended to on create and edited on remove. onEnable
 * registers Binder, which reads the bind.<player> keys written by /ab bind and runs /ab explode
 * for that player. Each change is written with saveConfig right after it is set.
 */
package org.black_ixx.angryBomb;

import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AngryBomb extends JavaPlugin {

	/**
	 * Used only in the enable and disable console messages.
	 */
	public String version = "version 1.3";

	@Override
	public void onDisable() {
		System.out.println("[AngyBomb] " + version + " is disabled");
	}

	@Override
	public void onEnable() {
		System.out.println("[AngryBomb] " + version + " is enabled");
		// Seeds AngryBomb.MaxSize with 25. copyDefaults together with saveConfig writes it into
		// config.yml when it is missing, so /ab create can read it later.
		FileConfiguration config = this.getConfig();
		config.options().header("List of all bombs");
		config.addDefault("AngryBomb.MaxSize", 25);
		config.options().copyDefaults(true);
		saveConfig();

		// Binder gets this instance so it reads the same in-memory configuration that onCommand
		// updates.
		getServer().getPluginManager().registerEvents(new Binder(this), this);
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Every subcommand relies on a Player for location, world or item in hand, so console
		// senders only get a printed message and true at the end.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("ab")) {

				// ANFANG ab

				if (args.length > 0) { // Have at leat one Argument

					// CREATE BOMB

					if (args[0].equalsIgnoreCase("create")) { // /ab create
						if (sender.hasPermission("AngryBomb.create")) {

							// CREATE a bomb without a size
							if (args.length == 2) { // /ab create <name>
								// No Size is written here, so a bomb created this way explodes
								// with the default power of 10, unless an earlier sized create of
								// the same name left its Size key in place.
								String bombNameStr = args[1];
								Location bombloc = p.getLocation();
								Double bombLocX = bombloc.getX();
								Double bombLocY = bombloc.getY();
								Double bombLocZ = bombloc.getZ();
								String bombLocStrX = "bombs." + bombNameStr
										+ ".X";
								String bombLocStrY = "bombs." + bombNameStr
										+ ".Y";
								String bombLocStrZ = "bombs." + bombNameStr
										+ ".Z";
								String bombWorld = "bombs." + bombNameStr
										+ ".World";
								String bombSizeStr = "bombs." + bombNameStr
										+ ".Size";

								// set the List of BombsStrings
								if (getConfig().getString(bombWorld) == null) {
									if (getConfig().getString("ListOfBombs") == null) {
										getConfig().set("ListOfBombs",
												"List of bombs: "+bombNameStr);
									} else {
										String old = getConfig().getString("ListOfBombs");
										getConfig().set("ListOfBombs",old+", "+bombNameStr);
											
									}
								}

								getConfig().set(bombLocStrX, bombLocX);
								getConfig().set(bombLocStrY, bombLocY);
								getConfig().set(bombLocStrZ, bombLocZ);
								getConfig().set(bombWorld, p.getWorld().getName());
								saveConfig();
								p.sendMessage(ChatColor.GRAY + "[AngryBomb] "
										+ ChatColor.BLUE
										+ "Successfully created the bomb "
										+ ChatColor.GREEN + bombNameStr);

							} else if (args.length == 3) {
								// Giving a size needs AngryBomb.changeSize as well as
								// AngryBomb.create.
								if (sender.hasPermission("AngryBomb.changeSize")) {

									// /ab create <name> <size>
									String bombNameStr = args[1];
									String bombSize1 = args[2];

									try {
										int bombSize = Integer
												.parseInt(bombSize1);

										Location bombloc = p.getLocation();
										Double bombLocX = bombloc.getX();
										Double bombLocY = bombloc.getY();
										Double bombLocZ = bombloc.getZ();
										String bombLocStrX = "bombs."
												+ bombNameStr + ".X";
										String bombLocStrY = "bombs."
												+ bombNameStr + ".Y";
										String bombLocStrZ = "bombs."
												+ bombNameStr + ".Z";
										String bombWorld = "bombs."
												+ bombNameStr + ".World";
										String bombSizeStr = "bombs."
												+ bombNameStr + ".Size";

										// Is the number within MaxSize
										if (getConfig().getInt(
												"AngryBomb.MaxSize") >= bombSize) {

											// set the List of BombsStrings
											if (getConfig().getString(bombWorld) == null) {
												if (getConfig().getString("ListOfBombs") == null) {
													getConfig().set("ListOfBombs","List of bombs: "+bombNameStr);
												} else {
													String old = getConfig().getString("ListOfBombs");
													getConfig().set("ListOfBombs",old+", "+bombNameStr);
														
												}
											}

											getConfig().set(bombLocStrX,bombLocX);
											getConfig().set(bombLocStrY,bombLocY);
											getConfig().set(bombSizeStr,bombSize);
											getConfig().set(bombLocStrZ,bombLocZ);
											getConfig().set(bombWorld, p.getWorld().getName());
											saveConfig();

											p.sendMessage(ChatColor.GRAY+ "[AngryBomb] "+ ChatColor.BLUE+ "Successfully created the bomb "+ ChatColor.GREEN + bombNameStr);

										} else { // The Number is too big

											p.sendMessage(ChatColor.GRAY+ "[AngryBomb] "+ ChatColor.BLUE+ "The size " + ChatColor.GREEN
													+ bombSize+ ChatColor.BLUE+ " is to big !!!");
										}

									} catch (NumberFormatException notnumber) {

										// A size that is not an integer, such as "big", ends here
										// without touching the config.
										p.sendMessage(ChatColor.GRAY
												+ "[AngryBomb] "
												+ ChatColor.GREEN + bombSize1
												+ ChatColor.BLUE
												+ " is not an integer");
										return true; // Error !!
									}
								} else { // If there is no Permission to change
											// the size
									p.sendMessage(ChatColor.GRAY
											+ "[AngryBomb] " + ChatColor.RED
											+ "You dont have Permissions to set the size of the bomb");
								}
							} else { // If there is not the right amount of
										// arguments
								p.sendMessage(ChatColor.GRAY + "[AngryBomb] "
										+ ChatColor.BLUE
										+ "/ab create <name> [size]");
							}
						} else { // No Permission
							p.sendMessage(ChatColor.GRAY + "[AngryBomb] "
									+ ChatColor.RED
									+ "You dont have Permissions for that");

						}
						// create always returns here, so the later subcommand checks never run for
						// it.
						return true;
					} else if (args[0].equalsIgnoreCase("explode")) { // /ab
																		// explode
						if (sender.hasPermission("AngryBomb.explode")) {
							if (args.length == 2) { // /ab explode <name>
								String bombNameStr = args[1];
								String bombWorld = "bombs." + bombNameStr
										+ ".World";

								// Does the bomb exist ?
								if (getConfig().getString(bombWorld) != null && getServer().getWorld(getConfig().getString(bombWorld)) != null) {

									// Was is the world name ??
									World bombWorldW = this.getServer().getWorld(getConfig().getString(bombWorld));

									String bombLocStrX = "bombs."+ bombNameStr + ".X";
									String bombLocStrY = "bombs."+ bombNameStr + ".Y";
									String bombLocStrZ = "bombs."+ bombNameStr + ".Z";

									// The coordinates are the player's exact position at creation
									// time, read back as doubles.
									Location bombExplosion = new Location(Bukkit
											.getWorld(getConfig().getString(bombWorld)),
											getConfig().getDouble(bombLocStrX),
											getConfig().getDouble(bombLocStrY),
											getConfig().getDouble(bombLocStrZ));

									// getString is non-null when an integer Size was stored, so
									// this tests whether a size was set; that int is then used as
									// the explosion power.
									if (getConfig().getString("bombs."+ bombNameStr+ ".Size") != null) {
										bombWorldW.createExplosion(bombExplosion,getConfig().getInt("bombs."+ bombNameStr+ ".Size"));
										p.sendMessage(ChatColor.GRAY+ "[AngryBomb] "	+ ChatColor.BLUE+ "Booom!!!!  "+ ChatColor.GREEN + bombNameStr+ ChatColor.BLUE + " exploded ");
									} else { // The size is not set
										// Bombs without a Size explode with power 10, whatever
										// MaxSize is.
										bombWorldW.createExplosion(bombExplosion,(float) 10.0);
										p.sendMessage(ChatColor.GRAY+ "[AngryBomb] "+ ChatColor.BLUE+ "Booom!!!!  "+ ChatColor.GREEN + bombNameStr+ ChatColor.BLUE + " exploded ");

									}

								} else { // If the Bomb does not exist

									p.sendMessage(ChatColor.GRAY + "[AngryBomb] "
											+ ChatColor.BLUE + "The bomb "
											+ ChatColor.GREEN + bombNameStr
											+ ChatColor.BLUE
											+ " does not exist ");

								}
							} else { // Wrong arguments

								p.sendMessage(ChatColor.GRAY + "[AngryBomb] "+ ChatColor.BLUE + "/ab explode <name>");

							}

						} else { // No permission

							p.sendMessage(ChatColor.GRAY + "[AngryBomb] "+ ChatColor.RED + "You dont have Permissions for that");

						}
					}

					// BIND BOMB
					
					if (args[0].equalsIgnoreCase("bind")) {
						if (sender.hasPermission("AngryBomb.bind")) {
							if (args.length == 2) { // /ab bind <name>
								String bombNameStr = args[1];
								String bombWorld = "bombs." + bombNameStr + ".World";

								String pName = p.getName();

								// Binding needs only the World key, not a loaded world; that check
								// runs later when the bound item triggers explode.
								if (getConfig().getString(bombWorld) != null) {
									if (p.getItemInHand() != null && p.getItemInHand().getType() != Material.AIR) {
										// The material name, for example "DIAMOND_SWORD", is what
										// Binder compares against the item in hand.
										String bindItem = p.getItemInHand().getType().toString();
										// The keys are per player name, so each player holds one
										// binding and a new bind replaces the previous item and
										// bomb.
										String bindItemStr = "bind." + pName+ ".item";
										String bindItemStr2 = "bind." + pName+ ".bomb";
										getConfig().set(bindItemStr, bindItem);
										getConfig().set(bindItemStr2, bombNameStr);
										saveConfig();
										p.sendMessage(ChatColor.GRAY + "[AngryBomb] "+ ChatColor.BLUE + "You succesfully bound "+ ChatColor.GREEN + bombNameStr+ ChatColor.BLUE+ " to " + ChatColor.GREEN + bindItem);
										
									} else {
										p.sendMessage(ChatColor.GRAY+ "[AngryBomb] "+ ChatColor.BLUE+ "You have to have an item in your hand");
									}
								} else {
									p.sendMessage(ChatColor.GRAY+ "[AngryBomb] "+ ChatColor.BLUE+ "The bomb "+ ChatColor.GREEN + bombNameStr+ ChatColor.BLUE+ " does not exist ");
								}
							} else {
								p.sendMessage(ChatColor.GRAY+ "[AngryBomb] "	+ ChatColor.BLUE + "/ab bind <name>");
										
							}
						} else { // No Permission
							p.sendMessage(ChatColor.GRAY + "[AngryBomb] "+ ChatColor.RED + "You dont have Permissions for that");
						}
					}

					// REMOVE BOMB:

					if (args[0].equalsIgnoreCase("remove")) {
						if (sender.hasPermission("AngryBomb.remove")) {
							if (args.length == 2) { // /ab remove <name>
								String bombNameStr = args[1];
								String bombWorld = "bombs." + bombNameStr+ ".World";

								// Does it exist ?
								if (getConfig().getString(bombWorld) != null) {

									String bombLocStrX = "bombs." + bombNameStr+ ".X";
									String bombLocStrY = "bombs." + bombNameStr+ ".Y";
									String bombLocStrZ = "bombs." + bombNameStr+ ".Z";
									String bombSize = "bombs." + bombNameStr + ".Size";

									// Replace the bombString
									String old = getConfig().getString("ListOfBombs");
									// Pattern.quote keeps regex characters in the bomb name
									// literal, and the lookahead stops ", ab" from matching inside
									// ", abc".
									String neue = old.replaceAll(", "+Pattern.quote(bombNameStr)+"(?=, |$)","");
									String neuee = neue.replace(", "+ bombNameStr + ", ",", ");
									String neur = neuee.replace(": "+ bombNameStr + ", ",": ");
									String neu = neur.replaceAll("^List of bombs: "+ Pattern.quote(bombNameStr)+"$", "No bombs");
									getConfig().set("ListOfBombs",neu);
									String liste = getConfig().getString("ListOfBombs");
									
									// Are there any bombs left or no ?
									if (liste.contains("No bombs")) {
										getConfig().set("ListOfBombs", null);
									}

									// Set the rest to null
									getConfig().set(bombLocStrX, null);
									getConfig().set(bombLocStrY, null);
									getConfig().set(bombLocStrZ, null);
									// Clearing World is what makes later explode, bind and remove
									// calls treat the name as absent.
									getConfig().set(bombWorld, null);
									if (getConfig().getString(bombSize) != null) {
										getConfig().set(bombSize, null);
									}
									saveConfig();
									p.sendMessage(ChatColor.GRAY+ "[AngryBomb] "+ ChatColor.BLUE+ "The bomb "+ ChatColor.GREEN + bombNameStr
									+ ChatColor.BLUE+ " was succesfully removed");
								} else {
									p.sendMessage(ChatColor.GRAY+ "[AngryBomb] "+ ChatColor.BLUE+ "The bomb "+ ChatColor.GREEN + bombNameStr
									+ ChatColor.BLUE+ " does not exist ");
								}
							} else {
								p.sendMessage(ChatColor.GRAY + "[AngryBomb] "+ ChatColor.BLUE+ "/ab remove <name>");
							}
						} else { // No permission
							p.sendMessage(ChatColor.GRAY + "[AngryBomb] "+ ChatColor.RED+ "You dont have Permissions for that");
						}
					}

					// lIST BOMBS:

					if (args[0].equalsIgnoreCase("list")) {
						if (sender.hasPermission("AngryBomb.list")) {
							// Prints the stored display string as it is; the string is not rebuilt
							// from the bombs section.
							if (getConfig().getString("ListOfBombs") != null) {
								p.sendMessage(ChatColor.GRAY+ "[AngryBomb] "+ ChatColor.BLUE+ getConfig().getString("ListOfBombs"));
							} else { // No bombs exist
								p.sendMessage(ChatColor.GRAY + "[AngryBomb] "+ ChatColor.RED + "No bombs are existing");
							}
						} else {
							p.sendMessage(ChatColor.GRAY + "[AngryBomb] "+ ChatColor.RED + "You dont have Permissions for that");
						}
					}
					// Reached by explode, bind, remove, list and any unknown first argument, which
					// gets no reply. explode passes through the later subcommand checks without
					// matching any of them.
					return true;
				} else { // Wrong argument

					// With no arguments the usage text is sent and the method then returns false,
					// which Bukkit treats as incorrect usage.
					p.sendMessage(ChatColor.GRAY
							+ "[AngryBomb] "
							+ ChatColor.BLUE
							+ "/ab <create/explode/bind/list/remove>");
				}

				// ENDE ab
			}
			// Returned for the no-argument case and for any command name other than ab.
			return false;
		} else {
			System.out.println("[AngryBomb] You cant use this with the console");
		}
		return true;
	}
}
