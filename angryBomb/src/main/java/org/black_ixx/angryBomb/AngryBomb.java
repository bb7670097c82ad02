/*
 * Sets configuration defaults and registers event listeners when the plugin enables, links to a
 * Vault economy when pricing is on, and handles the /ab command that creates, explodes, binds,
 * lists and removes named bombs. Each bomb lives in the plugin config under bombs.<name> as X, Y,
 * Z, World and an optional Size. A display string under ListOfBombs tracks the names in the order
 * they were first created. Prices and limits are mostly read through the Saver built at the end of
 * onEnable, and the Economy provider sits in a static field set during startup.
 */
package org.black_ixx.angryBomb;

import java.util.regex.Pattern;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class AngryBomb extends JavaPlugin{
	
	
	/**
	 * Appears only in the enable and disable console lines.
	 */
	public String version = "v1.7.0";
	
	/**
	 * Static so that every part of the plugin reaches the same provider; it stays null unless
	 * setupEconomy finds a registered Economy service.
	 */
	public static Economy economy = null;
	
	/**
	 * Assigned only at the end of onEnable, after the economy checks pass, so every command path
	 * that reads it depends on enable having completed.
	 */
	private Saver saver;
	
	
		
	public void onDisable() {
		System.out.println("[AngyBomb] "+ version +" is disabled");
		
	}

	/**
	 * The order matters: defaults are written first, then listeners are registered, then the
	 * economy is linked, and the Saver is built last.
	 */
	public void onEnable() {
	FileConfiguration config = getConfig();
	String header = "List of all bombs and configurable things";
	config.options().header(header);
	config.addDefault("AngryBomb.ExplodeMessage",1);
	config.addDefault("AngryBomb.Re-Usable", true);
	config.addDefault("AngryBomb.MaxSize", 25);
	config.addDefault("AngryBomb.Economy.Enabled", true);
	config.addDefault("AngryBomb.Economy.NotEnoughMoney", "You do not have enough money");
	config.addDefault("AngryBomb.Economy.Failed", "Action failed");
	config.addDefault("AngryBomb.Economy.SizeIsCreatePrize", true);
	config.addDefault("AngryBomb.Economy.CreatePrize", 50);
	config.addDefault("AngryBomb.Economy.CreatePrizeMultiplier", 1);
	config.addDefault("AngryBomb.Economy.SizeIsExplodePrize", true);
	config.addDefault("AngryBomb.Economy.ExplodePrize", 50);
	config.addDefault("AngryBomb.Economy.ExplodePrizeMultiplier", 2);
	config.addDefault("AngryBomb.NoLandDamage", false);
	// copyDefaults followed by saveConfig writes any missing default keys into the config file,
	// while values already present in the file are kept.
	config.options().copyDefaults(true);
	saveConfig();
	
	// Each listener gets this plugin instance, and through it access to the config and to
	// getSaver.
	getServer().getPluginManager().registerEvents(new Binder(this), this);
	getServer().getPluginManager().registerEvents(new LandDamageListener(this), this);
	getServer().getPluginManager().registerEvents(new PlayerLeaveListener(this), this);
	
	// With economy enabled, a missing Vault plugin or a missing Economy provider disables the
	// plugin and returns before the Saver is created.
	if (getConfig().getBoolean("AngryBomb.Economy.Enabled")){
		if (!VaultCheck()) return;
		if (!setupEconomy()){
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
	}
	
	// Built after the config defaults are saved, so the Saver can rely on every AngryBomb.* key
	// being present.
	saver = new Saver(this);
	
	System.out.println("[AngryBomb] "+ version + " is enabled");
	
		
	}



	/**
	 * Only players get past the first check, because every branch reads the player's location,
	 * world, held item or account. For a non-ab command, or for /ab with no arguments, it returns
	 * false so Bukkit shows the usage text. Every other path returns true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Null for the console, but that case is only reached in the console branch, which never
		// reads p.
		Player p = sender instanceof Player ? (Player) sender : null;
		if(sender instanceof Player){
			if(cmd.getName().equalsIgnoreCase("ab")){
				if(args.length > 0){
					if(args[0].equalsIgnoreCase("create")){
						if(sender.hasPermission("AngryBomb.create")){
							// With two arguments the bomb gets no Size key, so explode later
							// treats it as size 10.
							if(args.length == 2){
								String bombNameStr = args[1];
								Location bombloc = p.getLocation();
								Double bombLocX = bombloc.getX();
								Double bombLocY = bombloc.getY();
								Double bombLocZ = bombloc.getZ();
								
								// This flat-price path always charges multiplier times CreatePrize
								// and ignores SizeIsCreatePrize. With the defaults that is 1 * 50
								// = 50.
								if (saver.economyIsEnabled()){
									int preis = (saver.getCreatePriceMultiplier() * saver.getCreatePrice()); 
									// The account and the balance are checked before any money
									// moves, so a refusal leaves the balance unchanged.
									if (!economy.hasAccount(p.getName())){
										p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + saver.stringFailed());
										return true;
									}
									double geld = economy.getBalance(p.getName());
									
									if (!(geld >= preis)){
										p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + saver.stringNotEnoughMoney());
										return true;
									}
									
									// The charge is made as a deposit of the negated price.
									economy.depositPlayer(p.getName(), preis * -1);
								}
								
								// These keys are the bomb's storage layout; explode, bind and
								// remove rebuild the same paths from the name.
								String bombLocStrX = "bombs." + bombNameStr + ".X";
								String bombLocStrY = "bombs." + bombNameStr + ".Y";
								String bombLocStrZ = "bombs." + bombNameStr + ".Z";
								String bombWorld = "bombs." + bombNameStr + ".World";
			
								// Only a name with no World key counts as new and gets appended to
								// ListOfBombs. Re-creating an existing bomb moves it to the
								// player's position without duplicating the name in the list.
								if(getConfig().getString(bombWorld) == null){
									if(getConfig().getString("ListOfBombs") == null){
										getConfig().set("ListOfBombs", "List of bombs: " + bombNameStr);
									}else{
										String old = getConfig().getString("ListOfBombs");
										getConfig().set("ListOfBombs", old + ", " + bombNameStr);
									}
								}
			
								// The player's exact position becomes the explosion point; yaw and
								// pitch are not stored.
								getConfig().set(bombLocStrX, bombLocX);
								getConfig().set(bombLocStrY, bombLocY);
								getConfig().set(bombLocStrZ, bombLocZ);
								getConfig().set(bombWorld, p.getWorld().getName());
								saveConfig();
								
								p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "Successfully created the bomb "+ ChatColor.GREEN + bombNameStr);
							}else if(args.length==3){
								if(sender.hasPermission("AngryBomb.changeSize")){
									String bombNameStr = args[1];
									String bombSize1 = args[2];
									try{
									int bombSize = Integer.parseInt(bombSize1);
									// Zero passes this check, so a size-0 bomb can be created.
									if(bombSize < 0){
										p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "The size "+ ChatColor.GREEN + bombSize + ChatColor.BLUE +" can not be negative !!!");
										return true;
									}
								
									Location bombloc = p.getLocation();
									Double bombLocX = bombloc.getX();
									Double bombLocY = bombloc.getY();
									Double bombLocZ = bombloc.getZ();
								
								
									String bombLocStrX = "bombs." + bombNameStr + ".X";
									String bombLocStrY = "bombs." + bombNameStr + ".Y";
									String bombLocStrZ = "bombs." + bombNameStr + ".Z";
									String bombWorld = "bombs." + bombNameStr + ".World";
									String bombSizeStr = "bombs." + bombNameStr + ".Size";
								
									// Economy here is read from the config key directly. The
									// create price is either scaled by size or kept flat, and a
									// size over MaxSize is refused below without a charge.
									if (getConfig().getBoolean("AngryBomb.Economy.Enabled") && saver.getMaxSize() >= bombSize){
										int prize;
										int prizemulti = saver.getCreatePriceMultiplier();
										int preis = saver.getCreatePrice();
										if (saver.bSizeIsCreatePrice()){
											// The size is added before the multiplier. With the
											// defaults, a size-10 bomb costs (50 + 10) * 1 = 60.
											prize = (preis + bombSize) * prizemulti;
											if (!economy.hasAccount(p.getName())){
												p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + saver.stringFailed());
												return true;
											}
											
											double geld = economy.getBalance(p.getName());
											if (!(geld >= prize)){
												p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + saver.stringNotEnoughMoney());
												return true;
											}
											
											// The money is taken before the bomb is written, but
											// this point is only reached when the size is within
											// MaxSize, so refused sizes are never charged.
											economy.depositPlayer(p.getName(), prize * -1);
											
										}else{
											// With the defaults, the flat price is 50 * 1 = 50
											// whatever the size.
											prize = preis * prizemulti;
											if (!economy.hasAccount(p.getName())){
												p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + saver.stringFailed());
												return true;
											}
											double geld = economy.getBalance(p.getName());
											if (!(geld >= prize)){
												p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + saver.stringNotEnoughMoney());
												return true;
											}
											economy.depositPlayer(p.getName(), prize * -1);
										}
									}
									
									
									// MaxSize is inclusive: with the default of 25, a size of 25
									// is accepted and 26 is refused.
									if(saver.getMaxSize() >= bombSize){
									
										if(getConfig().getString(bombWorld) == null){
											if(getConfig().getString("ListOfBombs") == null){
												getConfig().set("ListOfBombs", "List of bombs: " + bombNameStr);
											}else{
												String old = getConfig().getString("ListOfBombs");
												getConfig().set("ListOfBombs", old + ", " + bombNameStr);
											}
										}

										getConfig().set(bombLocStrX, bombLocX);
										getConfig().set(bombLocStrY, bombLocY);
										// Size is stored as an int, and explode passes it straight
										// to createExplosion as the power.
										getConfig().set(bombSizeStr, bombSize);
										getConfig().set(bombLocStrZ, bombLocZ);
										getConfig().set(bombWorld, p.getWorld().getName());
										saveConfig();
									
										p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "Successfully created the bomb "+ ChatColor.GREEN + bombNameStr);
										return true;
										}else{
											p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "The size "+ ChatColor.GREEN + bombSize + ChatColor.BLUE +" is to big !!!");
											return true;
										}
									}catch (NumberFormatException notnumber){
										p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.GREEN + bombSize1 + ChatColor.BLUE + " is not an integer");
										return true;
									}
								}else{
									p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + "You don't have Permissions to set the size of the bomb");
									
								}
							}else{
								p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "/ab create <name> [size]");
							}
						}else{
							p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + "You don't have Permissions for that");
						}
						return true;
					}
					if(args[0].equalsIgnoreCase("explode")){
						if(sender.hasPermission("AngryBomb.explode")){
							if(args.length == 2){
								String bombNameStr = args[1];
								String bombWorld = "bombs." + bombNameStr + ".World";
								// A bomb counts as usable only if its World key exists and a world
								// with that name is currently loaded, so a bomb in an unloaded
								// world is reported as missing.
								if(getConfig().getString(bombWorld) != null && getServer().getWorld(getConfig().getString(bombWorld)) != null){
	
									World bombWorldW = getServer().getWorld(getConfig().getString(bombWorld));
				
									String bombLocStrX = "bombs." + bombNameStr + ".X";
									String bombLocStrY = "bombs." + bombNameStr + ".Y";
									String bombLocStrZ = "bombs." + bombNameStr + ".Z";
				
									// X, Y and Z are read back as doubles from the keys written by
									// create.
									Location bombExplosion = new Location(Bukkit.getWorld(getConfig().getString(bombWorld)), getConfig().getDouble(bombLocStrX), getConfig().getDouble(bombLocStrY), getConfig().getDouble(bombLocStrZ));
				
									// A present Size key selects the sized branch; otherwise the
									// else branch uses a fixed size of 10 for both the price and
									// the blast.
									if(getConfig().getString("bombs." + bombNameStr + ".Size") != null){
										
										if (saver.economyIsEnabled()){
											int prize;
											int prizemulti = saver.getExplodePriceMultiplier();
											int preis = saver.getExplodePrice();
											if (saver.bSizeIsExplodePrice()){
												String bombSizeStr = "bombs." + bombNameStr + ".Size";
												int size = getConfig().getInt(bombSizeStr);
												// The price adds the size before applying the
												// multiplier. With the defaults (50 price,
												// multiplier 2) and size 20, that is (50 + 20) * 2 =
												// 140.
												prize = (preis + size) * prizemulti;
												if (!economy.hasAccount(p.getName())){
													p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + saver.stringFailed());
													return true;
												}
												double geld = economy.getBalance(p.getName());
												if (!(geld >= prize)){
													p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + saver.stringNotEnoughMoney());
													return true;
												}
												economy.depositPlayer(p.getName(), prize * -1);
											}else{
												prize = preis * prizemulti;
												if (!economy.hasAccount(p.getName())){
													p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + saver.stringFailed());
													return true;
												}
												double geld = economy.getBalance(p.getName());
												if (!(geld >= prize)){
													p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + saver.stringNotEnoughMoney());
													return true;
												}
												economy.depositPlayer(p.getName(), prize * -1);
											}
										}
										
										// The static flag is true only while this createExplosion
										// call runs and is reset right after it, which marks the
										// blast as one of this plugin's explosions for
										// LandDamageListener.
										LandDamageListener.blockdamage = true;
										bombWorldW.createExplosion(bombExplosion, getConfig().getInt("bombs." + bombNameStr + ".Size"));
										LandDamageListener.blockdamage = false;
										
										//Explode Message type 0 for sender and 1 for all other players on a world and 2 for all
										if(saver.getExplodeMessageType() == 0){
											p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "Booom!!!!  " + ChatColor.GREEN + bombNameStr + ChatColor.BLUE + " exploded ");
										}
										// Worlds are matched by name, ignoring case, against the
										// sender's current world, not the bomb's world. Any type
										// other than 0, 1 or 2 sends no message.
										if(saver.getExplodeMessageType() == 1){
											for(Player pl : Bukkit.getOnlinePlayers()){
												if(p.getWorld().getName().equalsIgnoreCase(pl.getWorld().getName())){
													pl.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "Booom!!!!  " + ChatColor.GREEN + bombNameStr + ChatColor.BLUE + " exploded ");
												}
											}
										}
										if(saver.getExplodeMessageType() == 2){
											for(Player pl : Bukkit.getOnlinePlayers()){
												pl.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "Booom!!!!  " + ChatColor.GREEN + bombNameStr + ChatColor.BLUE + " exploded ");
											}
										}
									}else{
										// Same charging rules as the sized branch, with the size
										// taken as 10.
										if (saver.economyIsEnabled()){
											int prize;
											int prizemulti = saver.getExplodePriceMultiplier();
											int preis = saver.getExplodePrice();
											if (saver.bSizeIsExplodePrice()){
												// With the defaults this costs (50 + 10) * 2 = 120.
												int size = 10;
												prize = (preis + size) * prizemulti;
												if (!economy.hasAccount(p.getName())){
													p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + saver.stringFailed());
													return true;
												}
												double geld = economy.getBalance(p.getName());
												if (!(geld >= prize)){
													p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + saver.stringNotEnoughMoney());
													return true;
												}
												economy.depositPlayer(p.getName(), prize * -1);
											}else{
												prize = preis * prizemulti;
												if (!economy.hasAccount(p.getName())){
													p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + saver.stringFailed());
													return true;
												}
												double geld = economy.getBalance(p.getName());
												if (!(geld >= prize)){
													p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + saver.stringNotEnoughMoney());
													return true;
												}
												economy.depositPlayer(p.getName(), prize * -1);
											}
										}
										
										
										
										LandDamageListener.blockdamage = true;
										// Unsized bombs always explode with power 10.
										bombWorldW.createExplosion(bombExplosion, 10);
										LandDamageListener.blockdamage = false;
										
										
										if(saver.getExplodeMessageType() == 0){
											p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "Booom!!!!  " + ChatColor.GREEN + bombNameStr + ChatColor.BLUE + " exploded ");
										}
										if(saver.getExplodeMessageType() == 1){
											for(Player pl : Bukkit.getOnlinePlayers()){
												if(p.getWorld().getName().equalsIgnoreCase(pl.getWorld().getName())){
													pl.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "Booom!!!!  " + ChatColor.GREEN + bombNameStr + ChatColor.BLUE + " exploded ");
												}
											}
										}
										if(saver.getExplodeMessageType() == 2){
											for(Player pl : Bukkit.getOnlinePlayers()){
												pl.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "Booom!!!!  " + ChatColor.GREEN + bombNameStr + ChatColor.BLUE + " exploded ");
											}
										}
									}
									
									// When Re-Usable is false, a bomb is deleted right after it
									// has exploded and been paid for, using the same list edits as
									// remove.
									if(!(saver.isReUsable())){
										//Delete Bomb after explode!!
										getConfig().set(bombWorld, null);
										getConfig().set(bombLocStrX, null);
										getConfig().set(bombLocStrY, null);
										getConfig().set(bombLocStrZ, null);
										getConfig().set("bombs." + bombNameStr + ".Size", null);
				
										// This assumes ListOfBombs is set, which holds for any
										// bomb created through this command, since creation always
										// appends the name.
										String old = getConfig().getString("ListOfBombs");
				
										// Step one removes ", name" when it is followed by ", " or
										// the end of the string. For example, "List of bombs: a,
										// b, c" without b becomes "List of bombs: a, c". Quoting
										// the name stops regex characters in it from acting as
										// syntax.
										String neue = old.replaceAll(", " + Pattern.quote(bombNameStr) + "(?=, |$)", "");
										String neuee = neue.replace(", " + bombNameStr + ", ", ", ");
										// Step three handles a first entry that has others after
										// it. For example, "List of bombs: a, b" without a becomes
										// "List of bombs: b".
										String neur = neuee.replace(": " + bombNameStr + ", ", ": ");
										// Step four handles a list whose only entry is this name.
										// "List of bombs: a" becomes "No bombs", which the next
										// check turns into a removed key.
										String neu = neur.replaceAll("^List of bombs: " + Pattern.quote(bombNameStr) + "$", "No bombs");

										getConfig().set("ListOfBombs", neu);
										String liste = getConfig().getString("ListOfBombs");
										// Deleting the key makes list show "No bombs are existing"
										// and lets the next create start a fresh list.
										if(liste.contains("No bombs")){
											getConfig().set("ListOfBombs", null);
										}
										saveConfig();
									}
								}else{
									p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "The bomb "+ ChatColor.GREEN + bombNameStr +  ChatColor.BLUE + " does not exist ");
								}
							}else{
								p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "/ab explode <name>");
							}
						}else{
							p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + "You don't have Permissions for that");
						}
					} 
					// Each subcommand is tested in its own if, so after explode, bind or remove
					// runs, the later tests simply fail and control falls through to the final
					// return true.
					if(args[0].equalsIgnoreCase("bind")){
						if(sender.hasPermission("AngryBomb.bind")){
							if(args.length == 2){
								String bombNameStr = args[1];
								String bombWorld = "bombs." + bombNameStr + ".World";
								if(getConfig().getString(bombWorld) != null){
						
									// Air counts as an empty hand, so nothing is bound when the
									// player holds nothing.
									if(p.getItemInHand() != null && p.getItemInHand().getType() != Material.AIR){
										
										String bindItem = p.getItemInHand().getType().toString();
										
										// Only the item's Material is passed on, together with the
										// player and bomb name. Any item of that type then
										// identifies the binding, not this particular item stack.
										saver.bind(p,p.getItemInHand().getType(),bombNameStr);
										
										p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "You succesfully bound "+ ChatColor.GREEN + bombNameStr + ChatColor.BLUE + " to " + ChatColor.GREEN + bindItem);
			
									}else{
										p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "You have to have an item in your hand");
									}
								}else{
									p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "The bomb "+ ChatColor.GREEN + bombNameStr +  ChatColor.BLUE + " does not exist ");
								}
							}else{
								p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "/ab bind <name>");
							}
						}else{
							p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + "You don't have Permissions for that");
						}
					}
					if(args[0].equalsIgnoreCase("remove")){
						if(sender.hasPermission("AngryBomb.remove")){
							if(args.length == 2){
								String bombNameStr = args[1];
								String bombWorld = "bombs." + bombNameStr + ".World";
								// Existence is judged by the World key alone, unlike explode,
								// which also needs the world to be loaded.
								if(getConfig().getString(bombWorld) != null){
						
									String bombLocStrX = "bombs." + bombNameStr + ".X";
									String bombLocStrY = "bombs." + bombNameStr + ".Y";
									String bombLocStrZ = "bombs." + bombNameStr + ".Z";
									String bombSize = "bombs." + bombNameStr + ".Size";
			
									// It works on the same display string and applies the same
									// four edits traced in the explode deletion path.
									String old = getConfig().getString("ListOfBombs");
				
									String neue = old.replaceAll(", " + Pattern.quote(bombNameStr) + "(?=, |$)", "");
									String neuee = neue.replace(", " + bombNameStr + ", ", ", ");
									String neur = neuee.replace(": " + bombNameStr + ", ", ": ");
									String neu = neur.replaceAll("^List of bombs: " + Pattern.quote(bombNameStr) + "$", "No bombs");

									getConfig().set("ListOfBombs", neu);
									String liste = getConfig().getString("ListOfBombs");
									if(liste.contains("No bombs")){
										getConfig().set("ListOfBombs", null);
									}
			
									getConfig().set(bombLocStrX, null);
									getConfig().set(bombLocStrY, null);
									getConfig().set(bombLocStrZ, null);
									getConfig().set(bombWorld, null);
									// The Size key is cleared only when present, since bombs
									// created without a size never had one.
									if(getConfig().getString(bombSize) != null){
										getConfig().set(bombSize, null);
									}
									saveConfig();
									p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "The bomb "+ ChatColor.GREEN + bombNameStr +  ChatColor.BLUE + " was succesfully removed");
								}else{
									p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "The bomb "+ ChatColor.GREEN + bombNameStr +  ChatColor.BLUE + " does not exist ");
								}
							}else{
								p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "/ab remove <name>");
							}
						}else{
							p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + "You don't have Permissions for that");
						}
					}
					if(args[0].equalsIgnoreCase("list")){
						if(sender.hasPermission("AngryBomb.list")){
							
							// An absent key means no bomb has been created since the list was last
							// emptied.
							if(getConfig().getString("ListOfBombs") != null){
							
								p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + getConfig().getString("ListOfBombs"));
							}else{
								p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + "No bombs are existing");
							}
						}else{
							p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + "You don't have Permissions for that");
						}
					} 
				}else{
					// Returning false makes Bukkit also print the command's registered usage after
					// this hint.
					p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "/ab <create/explode/bind/list/remove>");
					return false;
				}
			}else{	
				return false;
			}		
		}else{
			// Console senders get a printed notice, and the method still returns true.
			System.out.println("[AngryBomb] You can't use this with the console");
		}
		return true;
	}
	/**
	 * Returns null when onEnable stopped early because Vault or an Economy provider was missing.
	 */
	public Saver getSaver(){
		return saver;
	}

	
	/**
	 * It looks up the Economy service that Vault registered with the Bukkit services manager and
	 * stores the provider in the static field. It reports success only when that field ends up
	 * non-null.
	 */
	private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        return (economy != null);
    }
	
	/**
	 * The caller must stop enabling when this returns false, because the plugin has already been
	 * disabled here.
	 */
	private boolean VaultCheck() {
        Plugin VaultPlugin = this.getServer().getPluginManager().getPlugin("Vault");

        if (VaultPlugin == null) {
        	System.out.print("Vault not found, disabling " + this);
            getServer().getPluginManager().disablePlugin(this);
            return false;
        }
        System.out.print("[" + this + "] Vault found.");
        return true;
	}

	
	
	
	
}
