/*
 * A Bukkit plugin that lets players save named explosion points ("bombs") in the plugin config and
 * set them off later with the /ab command. onEnable fills in config defaults, registers the Binder
 * and LandDamageListener listeners, and, when economy is enabled, connects to a Vault Economy
 * provider. onCommand handles create, explode, bind, remove and list. Each bomb lives under
 * "bombs.<name>" with X, Y, Z, World and an optional Size, and its name is also kept in the one
 * comma-joined text value "ListOfBombs". When economy is enabled, each paid action checks the
 * player's account and balance before charging and before changing any config.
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

/**
 * The plugin instance holds the config that all subcommands read and write, and it is passed to
 * both listeners registered in onEnable.
 */
public class AngryBomb extends JavaPlugin {
	/**
	 * Label used only in the enable and disable console lines.
	 */
	public String version = "v1.6";
	/**
	 * Static so it can be reached without the plugin instance. It stays null until setupEconomy
	 * finds a provider, and it is only used inside branches guarded by
	 * "AngryBomb.Economy.Enabled".
	 */
	public static Economy economy = null;

	@Override
	public void onDisable() {
		System.out.println("[AngyBomb] " + version + " is disabled");
	}

    @Override
	public void onEnable() {
    	// Defaults are added before anything reads the config, so lookups such as MaxSize or the
    	// price keys resolve even on a fresh install.
    	final FileConfiguration config = this.getConfig();
    	config.options().header("List of all bombs and configurable things");

		config.addDefault("AngryBomb.Re-Usable", true);
    	config.addDefault("AngryBomb.MaxSize", 25);
		config.addDefault("AngryBomb.Economy.Enabled",true);
		config.addDefault("AngryBomb.Economy.NotEnoughMoney", "You do not have enough money");
		config.addDefault("AngryBomb.Economy.Failed", "Action failed");
		config.addDefault("AngryBomb.Economy.SizeIsCreatePrize", true);
    	config.addDefault("AngryBomb.Economy.CreatePrize", 50);
    	config.addDefault("AngryBomb.Economy.CreatePrizeMultiplier", 1);
    	config.addDefault("AngryBomb.Economy.SizeIsExplodePrize", true);
    	config.addDefault("AngryBomb.Economy.ExplodePrize", 50);
    	config.addDefault("AngryBomb.Economy.ExplodePrizeMultiplier", 2);
       	config.addDefault("AngryBomb.NoLandDamage", false);
    	// copyDefaults together with the saveConfig call below writes every missing default key
    	// into the file on disk, so admins can see and edit them.
    	config.options().copyDefaults(true);
    	this.saveConfig();
		// Both listeners are registered before the economy check, so they are already registered
		// when onEnable later returns early.
		Binder bind = new Binder(this);
		this.getServer().getPluginManager().registerEvents(bind, this);
	    this.getServer().getPluginManager().registerEvents(new LandDamageListener(this), this);
		// If Vault or its provider is missing, enabling stops here and the "enabled" line is never
		// printed. VaultCheck or the check below also disables the plugin in that case.
		if (getConfig().getBoolean("AngryBomb.Economy.Enabled")){
			// VaultCheck has already disabled the plugin when it returns false, so this only needs
			// to return.
			if (!VaultCheck()) {
				return;
			}
			// Vault is present, but no plugin registered an Economy service. Without one, every
			// paid command would reach a null economy, so the plugin shuts itself down.
			if (!setupEconomy()) {
				this.getServer().getPluginManager().disablePlugin(this);
				return;
			}
	}
	System.out.println("[AngryBomb] " + version + " is enabled");
}

	/**
	 * All /ab subcommands run through this method. Every path that handles "ab" returns true, so
	 * Bukkit never shows its usage text for it, and each failure is reported with a chat message
	 * instead.
	 */
	@Override
	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// if you not typing  as Player but as console, you should get an error
		if (!(sender instanceof Player)) {
			System.out.println("[AngryBomb] You cant use this with the console");
			return true;
		}
		Player p = (Player) sender;
		// /ab
		if (cmd.getName().equalsIgnoreCase("ab")) {
			// With no arguments, control goes to the help message in the else branch near the end.
			if (args.length > 0) {
				// ab create <name>
				if (args[0].equalsIgnoreCase("create")) {
					if (sender.hasPermission("AngryBomb.create")) {
						// if you not set a size then the bomb explodes with size 10
						if (args.length == 2) {
							// the name for the bomb
							String bombNameStr = args[1];
							Location bombloc = p.getLocation();
							Double bombLocX = bombloc.getX();
							Double bombLocY = bombloc.getY();
							Double bombLocZ = bombloc.getZ();
							// economy
							if(getConfig().getBoolean("AngryBomb.Economy.Enabled")) {
								final int createPrizeMultiplier = getConfig().getInt("AngryBomb.Economy.CreatePrizeMultiplier");
								final int createPrize = getConfig().getInt("AngryBomb.Economy.CreatePrize");
								// Price without size, with the defaults 50 * 1 = 50.
								final int prize = createPrize * createPrizeMultiplier;
								if (!economy.hasAccount(p.getName())) {
									p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + getConfig().getString("AngryBomb.Economy.Failed"));
									return true;
								}
								final double geld = economy.getBalance(p.getName());
								// Written as "not >=", so a balance of 49.99 against a price of 50
								// is refused, and no money or config is changed on this path.
								if (!(geld >= prize)) {
									p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + getConfig().getString("AngryBomb.Economy.NotEnoughMoney"));
									return true;
								}
								// The charge is made by depositing a negative amount. It happens
								// before the bomb is written, and only after both checks passed.
								economy.depositPlayer(p.getName(), prize * -1);
							}
							// generate the X Y Z and so on for the configfile
							String bombLocStrX = "bombs." + bombNameStr + ".X";
			    			String bombLocStrY = "bombs." + bombNameStr + ".Y";
			    			String bombLocStrZ = "bombs." + bombNameStr + ".Z";
			    			String bombWorld = "bombs." + bombNameStr + ".World";
	    					// new bomb created? add it to the list of bombs
			    			if(getConfig().getString(bombWorld) == null){
								if (getConfig().getString("ListOfBombs") == null){
				    				getConfig().set("ListOfBombs", "List of bombs: " + bombNameStr);
				    				}
				    			else{
			    					String old = getConfig().getString("ListOfBombs");
			    					getConfig().set("ListOfBombs",old + ", " + bombNameStr);
				    				}
			    				}
				    			// These keys overwrite any earlier values for this name. A Size
				    			// set by an earlier three-argument create is not touched here, so
				    			// that bomb keeps its old size.
				    			getConfig().set(bombLocStrX, bombLocX);
				    			getConfig().set(bombLocStrY, bombLocY);
				    			getConfig().set(bombLocStrZ, bombLocZ);
				    			getConfig().set(bombWorld, p.getWorld().getName());
				    			saveConfig();
				    			p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "Successfully created the bomb " + ChatColor.GREEN + bombNameStr);
				}	else if (args.length == 3){
								if(sender.hasPermission("AngryBomb.changeSize")){
								String bombNameStr = args[1];
								// The raw text is kept so the error message can echo it, for
								// example "ten is not an integer".
								final String bombSize1 = args[2];
								try {
									final int bombSize = Integer.parseInt(bombSize1);
									// Negative sizes are rejected before any charge. A size of 0
									// passes and is stored.
									if (bombSize < 0) {
										p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "The size " + ChatColor.GREEN + bombSize + ChatColor.BLUE + " must not be negative");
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
									// economy
									if(getConfig().getBoolean("AngryBomb.Economy.Enabled") && getConfig().getInt("AngryBomb.MaxSize") >= bombSize) {
										final int createPrizeMultiplier = getConfig().getInt("AngryBomb.Economy.CreatePrizeMultiplier");
										final int createPrize = getConfig().getInt("AngryBomb.Economy.CreatePrize");
										 if (getConfig().getBoolean("AngryBomb.Economy.SizeIsCreatePrize")){
											 // Size is added to the base before multiplying. With
											 // the defaults, size 20 costs (50 + 20) * 1 = 70.
											 final int prize =(createPrize + bombSize) * createPrizeMultiplier;
											 if (!economy.hasAccount(p.getName())) {
												 p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + getConfig().getString("AngryBomb.Economy.Failed"));
												 return true;
											 }
											 final double geld = economy.getBalance(p.getName());
											 if (!(geld >= prize)) {
												 p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + getConfig().getString("AngryBomb.Economy.NotEnoughMoney"));
												 return true;
											 }
											 economy.depositPlayer(p.getName(), prize * -1);
											 } else {
												 // With SizeIsCreatePrize false, the size does not
												 // affect the price, and it costs the same as a
												 // two-argument create.
												 final int prize = createPrize * createPrizeMultiplier;
												 if (!economy.hasAccount(p.getName())) {
													 p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + getConfig().getString("AngryBomb.Economy.Failed"));
													 return true;
												 }
												 final double geld = economy.getBalance(p.getName());
											 if (!(geld >= prize)) {
												 p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + getConfig().getString("AngryBomb.Economy.NotEnoughMoney"));
												 return true;
											 }
												 economy.depositPlayer(p.getName(), prize * -1);
										 }
							    		 }
									// This repeats the MaxSize test because the economy block
									// above is skipped entirely when economy is off. This test is
									// what enforces the limit in both modes.
									if (getConfig().getInt("AngryBomb.MaxSize") >= bombSize){
										if(getConfig().getString(bombWorld) == null){
											if (getConfig().getString("ListOfBombs") == null){
							    				getConfig().set("ListOfBombs", "List of bombs: " + bombNameStr);
							    				}	
							    			else{
							    			String old = getConfig().getString("ListOfBombs");
							    			getConfig().set("ListOfBombs",old + ", " + bombNameStr);
						    				}
						    			}
						    			getConfig().set(bombLocStrX, bombLocX);
						    			getConfig().set(bombLocStrY, bombLocY);
						    			// Size is stored as an int and is later passed as the
						    			// explosion power.
						    			getConfig().set(bombSizeStr, bombSize);
						    			getConfig().set(bombLocStrZ, bombLocZ);
						    			getConfig().set(bombWorld, p.getWorld().getName());
						    			saveConfig();
									    p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "Successfully created the bomb " + ChatColor.GREEN + bombNameStr);
										// Returning here means the shared return after the catch
										// block only runs for the too-big and not-a-number cases.
										return true;
					    			}
									else{
										p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "The size " + ChatColor.GREEN + bombSize + ChatColor.BLUE + " is to big !!!");
									}
								}	catch (NumberFormatException notnumber) {
									p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.GREEN + bombSize1 + ChatColor.BLUE + " is not an integer");
								}
								return true;
						}
							else{
								p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + "You dont have Permissions to set the size of the bomb");
							}
			}
			else{
				// Shown for any create argument count other than two or three.
				p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "/ab create <name> [size]");
			}

	}
	else{
		p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + "You dont have Permissions for that");
	}
	// Create always ends here, so the later subcommand checks are never tested against "create".
	return true;
}
				// ab explode <name>
				if (args[0].equalsIgnoreCase("explode")) {
					// Explode only needs a saved World name that matches a world currently loaded
					// on the server. The X, Y and Z values are read with getDouble and are not
					// checked separately.
					if (sender.hasPermission("AngryBomb.explode")){
					if (args.length == 2) {
						// the name for the bomb
						String bombNameStr = args[1];
	    				String bombWorld = "bombs." + bombNameStr + ".World";
	    				// checking if the world exist which is the bomb from theconfig
		    			if(getConfig().getString(bombWorld) != null && getServer().getWorld(getConfig().getString(bombWorld)) != null){
		    				World bombWorldW = this.getServer().getWorld(getConfig().getString(bombWorld));
		    				// generate the X Y Z and so on for the configfile
		    				String bombLocStrX = "bombs." + bombNameStr + ".X";
			    			String bombLocStrY = "bombs." + bombNameStr + ".Y";
			    			String bombLocStrZ = "bombs." + bombNameStr + ".Z";
		    				// The world is looked up again by its saved name, and the coordinates
		    				// are those stored when the bomb was created.
		    				Location bombExplosion = new Location (Bukkit.getWorld(getConfig().getString(bombWorld)), getConfig().getDouble(bombLocStrX),getConfig().getDouble(bombLocStrY),getConfig().getDouble(bombLocStrZ));
		    				// The presence of a Size key chooses between the stored size and a
		    				// fixed power of 10, and the price is worked out the same way.
		    				if(getConfig().getString("bombs." + bombNameStr + ".Size") != null){
		    				// economy
						if(getConfig().getBoolean("AngryBomb.Economy.Enabled")) {
							final int explodePrizeMultiplier = getConfig().getInt("AngryBomb.Economy.ExplodePrizeMultiplier");
							final int explodePrize = getConfig().getInt("AngryBomb.Economy.ExplodePrize");
							if (getConfig().getBoolean("AngryBomb.Economy.SizeIsExplodePrize")){
								 String bombSizeStr = "bombs." + bombNameStr + ".Size";
									final int size = getConfig().getInt(bombSizeStr);
									 // Stored size plus base, then multiplied. With the defaults,
									 // size 20 costs (20 + 50) * 2 = 140.
									 final int prize =(size + explodePrize) * explodePrizeMultiplier;
									 if (!economy.hasAccount(p.getName())) {
										 p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + getConfig().getString("AngryBomb.Economy.Failed"));
										 return true;
									 }
									 final double geld = economy.getBalance(p.getName());
									 if (!(geld >= prize)) {
										 p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + getConfig().getString("AngryBomb.Economy.NotEnoughMoney"));
										 return true;
									 }
									 economy.depositPlayer(p.getName(), prize * -1);
									 } else {
										 final int prize = explodePrize * explodePrizeMultiplier;
										 if (!economy.hasAccount(p.getName())) {
											 p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + getConfig().getString("AngryBomb.Economy.Failed"));
											 return true;
										 }
										 final double geld = economy.getBalance(p.getName());
									 if (!(geld >= prize)) {
										 p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + getConfig().getString("AngryBomb.Economy.NotEnoughMoney"));
										 return true;
									 }
										 economy.depositPlayer(p.getName(), prize * -1);
								 }
					    		 }
		    					      // The static flag is true only while createExplosion runs
		    					      // and is reset right after, so code that reads
		    					      // LandDamageListener.blockdamage during this explosion sees
		    					      // true.
		    					      LandDamageListener.blockdamage = true;
								      bombWorldW.createExplosion(bombExplosion, getConfig().getInt("bombs." + bombNameStr + ".Size"));
								      LandDamageListener.blockdamage = false;
									     p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "Booom!!!!  " + ChatColor.GREEN + bombNameStr + ChatColor.BLUE + " exploded ");
		    				}
		    				else{
		    				// economy
						if(getConfig().getBoolean("AngryBomb.Economy.Enabled")) {
							final int explodePrizeMultiplier = getConfig().getInt("AngryBomb.Economy.ExplodePrizeMultiplier");
							final int explodePrize = getConfig().getInt("AngryBomb.Economy.ExplodePrize");
							if (getConfig().getBoolean("AngryBomb.Economy.SizeIsExplodePrize")){
								 // A bomb without a Size key is priced as if its size were 10,
								 // matching the power used below: (10 + 50) * 2 = 120 with the
								 // defaults, or 50 * 2 = 100 when SizeIsExplodePrize is false.
								 final int prize =(10 + explodePrize) * explodePrizeMultiplier;
								 if (!economy.hasAccount(p.getName())) {
									 p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + getConfig().getString("AngryBomb.Economy.Failed"));
									 return true;
								 }
								 final double geld = economy.getBalance(p.getName());
								 if (!(geld >= prize)) {
									 p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + getConfig().getString("AngryBomb.Economy.NotEnoughMoney"));
									 return true;
								 }
								 economy.depositPlayer(p.getName(), prize * -1);
								 } else {
									 final int prize = explodePrize * explodePrizeMultiplier;
									 if (!economy.hasAccount(p.getName())) {
										 p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + getConfig().getString("AngryBomb.Economy.Failed"));
										 return true;
									 }
									 final double geld = economy.getBalance(p.getName());
								 if (!(geld >= prize)) {
									 p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + getConfig().getString("AngryBomb.Economy.NotEnoughMoney"));
									 return true;
								 }
									 economy.depositPlayer(p.getName(), prize * -1);
							 }
				    		 }
			    				  LandDamageListener.blockdamage = true;
			    				  bombWorldW.createExplosion(bombExplosion, 10.0F);
			    				  LandDamageListener.blockdamage = false;
			    				 p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "Booom!!!!  " + ChatColor.GREEN + bombNameStr + ChatColor.BLUE + " exploded ");
		    				}
		    		// Single-use mode: after the explosion, the bomb's keys are cleared and its
		    		// name is cut out of ListOfBombs, using the same steps as remove.
		    		if(getConfig().getBoolean("AngryBomb.Re-Usable") == false) {
		    			// remove the bomb from the list of bombs
		    			getConfig().set(bombWorld, null);
		    			getConfig().set(bombLocStrX, null);
		    			getConfig().set(bombLocStrY, null);
		    			getConfig().set(bombLocStrZ, null);
		    			getConfig().set("bombs." + bombNameStr + ".Size", null);
		    			final String old = getConfig().getString("ListOfBombs");
		    			// Pattern.quote makes the name match literally. The lookahead makes sure
		    			// only a whole entry is removed. For "List of bombs: a, b, c", removing b
		    			// gives "List of bombs: a, c", while removing a leaves "a, ab" untouched.
		    			final String neue = old.replaceAll(", " + Pattern.quote(bombNameStr) + "(?=, |$)", "");
		    			// Plain-text pass for a name sitting between two other entries.
		    			final String neuee = neue.replace(", " + bombNameStr + ", ", ", ");
		    			// Handles the first entry, which follows ": " and not ", ". Removing a
		    			// from "List of bombs: a, b" gives "List of bombs: b".
		    			final String neur = neuee.replace(": " + bombNameStr + ", ", ": ");
		    			// Anchored to the whole string, so it only fires when the name was the
		    			// only entry. It turns "List of bombs: a" into the "No bombs" marker.
		    			final String neu = neur.replaceAll("^List of bombs: " + Pattern.quote(bombNameStr) + "$", "No bombs");
		    			getConfig().set("ListOfBombs",neu);
		    			// if no bombs are existing then set list configpath empty
			    		final String liste = getConfig().getString("ListOfBombs");
		    			// The marker is replaced by deleting the key, so the list command then
		    			// reports that no bombs exist.
		    			if (liste.contains("No bombs")){
		    				getConfig().set("ListOfBombs", null);
		    			}
		    			saveConfig();
		    			}
			    		}
	    			    	else{
	    			    		p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "The bomb " + ChatColor.GREEN + bombNameStr + ChatColor.BLUE + " does not exist ");						    				
							    	}
					   }
					else{
		   				p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "/ab explode <name>");						    				
						   }
						  }
						 else{
			   				p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + "You dont have Permissions for that");
		   				}
		    	}
				// ab bind <name>
				if (args[0].equalsIgnoreCase("bind")) {
					// A binding stores only the material name of the held item and the bomb name,
					// under "bind.<player name>". Binding again replaces the player's earlier
					// binding.
					if (sender.hasPermission("AngryBomb.bind")){
						if (args.length == 2) {
							// the name for the bomb
							String bombNameStr = args[1];
		    				String bombWorld = "bombs." + bombNameStr + ".World";
		    				String pName = p.getName();
				   		    // checking if the world exist which is the bomb from theconfig
							if(getConfig().getString(bombWorld) != null){
								// An empty hand shows up as null or as AIR, and both are rejected.
								if (p.getItemInHand() != null && p.getItemInHand().getType() != Material.AIR){
									// Material enum name, such as "DIAMOND_SWORD", stored as text.
									String bindItem = p.getItemInHand().getType().toString();
									String bindItemStr= "bind." + pName + ".item"; 
									String bindItemStr2= "bind." + pName + ".bomb"; 
									getConfig().set(bindItemStr, bindItem);
									getConfig().set(bindItemStr2, bombNameStr);
									saveConfig();
									p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "You succesfully bound " + ChatColor.GREEN + bombNameStr + ChatColor.BLUE + " to " + ChatColor.GREEN + bindItem);					
								}
								else{
									p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "You have to have an item in your hand");						    								
								    }
							    }
							else{
									p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "The bomb " + ChatColor.GREEN + bombNameStr + ChatColor.BLUE + " does not exist ");						    								
							    }
						  }
						else{
			   				p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "/ab bind <name>");
		   				    }
					}
					else{
		   				p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + "You dont have Permissions for that");
	   				    }
		    	}
            // ab remove <name>
            if (args[0].equalsIgnoreCase("remove")) {
					// Remove deletes every key of the bomb and its list entry, and it does not
					// involve economy.
					if (sender.hasPermission("AngryBomb.remove")){
						if (args.length == 2) {
							// the name of the bomb
	   						String bombNameStr = args[1];
	   				        // generate the strings 
			    			String bombLocStrX = "bombs." + bombNameStr + ".X";
			    			String bombLocStrY = "bombs." + bombNameStr + ".Y";
			    			String bombLocStrZ = "bombs." + bombNameStr + ".Z";
			    			String bombWorld = "bombs." + bombNameStr + ".World";
			    			String bombSize = "bombs." + bombNameStr + ".Size";
			    			// checking if the world exist which is the bomb from theconfig
							if(getConfig().getString(bombWorld) != null){
			    			// set bomb information and remove the bomb from the list of bombs
			    			final String old = getConfig().getString("ListOfBombs");
			    			// Same four-step list edit as single-use explode. For example,
			    			// removing "b" from "List of bombs: a, b" leaves "List of bombs: a".
			    			final String neue = old.replaceAll(", " + Pattern.quote(bombNameStr) + "(?=, |$)", "");
			    			final String neuee = neue.replace(", " + bombNameStr + ", ", ", ");
			    			final String neur = neuee.replace(": " + bombNameStr + ", ", ": ");
			    			final String neu = neur.replaceAll("^List of bombs: " + Pattern.quote(bombNameStr) + "$", "No bombs");
			    			getConfig().set("ListOfBombs",neu);
			    			// if no bombs are existing then set list configpath empty
				    		final String liste = getConfig().getString("ListOfBombs");
			    			if (liste.contains("No bombs")){
			    				getConfig().set("ListOfBombs", null);
			    				}
			    			// set bombinformation empty
			    			getConfig().set(bombLocStrX, null);
			    			getConfig().set(bombLocStrY, null);
			    			getConfig().set(bombLocStrZ, null);
			    			getConfig().set(bombWorld, null);
			    			// Size exists only for bombs created with a size, so it is cleared
			    			// only when present.
			    			if(getConfig().getString(bombSize) != null){
			    				getConfig().set(bombSize, null);
			    		}
			    		saveConfig();
			    		p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "The bomb " + ChatColor.GREEN + bombNameStr + ChatColor.BLUE + " was succesfully removed");						    				
			    	}
					else{
						p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "The bomb " + ChatColor.GREEN + bombNameStr + ChatColor.BLUE + " does not exist ");						    								
				    }
				}
					else{
		   				p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "/ab remove <name>");
	   				}
				}
					else{
		   				p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + "You dont have Permissions for that");
	   				}
			}
	                // ab list
	                if (args[0].equalsIgnoreCase("list")){
						if (sender.hasPermission("AngryBomb.list")){
					// chess if there are bombs existing
		    			if (getConfig().getString("ListOfBombs") != null){
		    				p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + getConfig().getString("ListOfBombs"));					
	    				}
		    			else{
		    				p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + "No bombs are existing");
		    			}
		    			}
				else{
			   		p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.RED + "You dont have Permissions for that");
                			}
	    		}
				// Every handled "ab" call ends here, including unknown subcommands, which no
				// branch matches and so get no message.
				return true;
			}
			// help for ab commands
			else{
				// Shown only when /ab is typed with no arguments.
				p.sendMessage(ChatColor.GRAY + "[AngryBomb] " + ChatColor.BLUE + "/ab <create/explode/bind/list/remove>");
							}
		    } 
		// Reached only for a command name other than "ab". Returning false lets Bukkit show that
		// command's usage text.
		return false;
	}
	
	/**
	 * Looks up the Economy service that Vault providers register. The result is true only when a
	 * provider was found and stored in the static field.
	 */
	private boolean setupEconomy() {
		final RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
	        if (economyProvider != null) {
	            economy = economyProvider.getProvider();
	        }
	         return (economy != null);
	}
	
	/**
	 * Checks that a plugin named "Vault" is loaded. If it is missing, this plugin disables itself
	 * before returning false, so the caller only has to stop.
	 */
	private boolean VaultCheck() {
		final Plugin VaultPlugin = this.getServer().getPluginManager().getPlugin("Vault");
		if (VaultPlugin == null) {
			System.out.print("Vault not found, disabling " + this);
			this.getServer().getPluginManager().disablePlugin(this);
			return false;
		}
		System.out.print("[" + this + "] Vault found.");
		return true;
	}
}
