/*
 * Holds per-player bindings and settings read once from the plugin config. Two maps keyed by
 * player name, one for the bound Material and one for the bomb name, change only through bind and
 * removeBinding, which update both together. That keeps them in step, so hasBinding checking one
 * map also means getBomb finds an entry. The remaining methods are getters for config values.
 */
package org.black_ixx.angryBomb;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Saver
{
	/**
	 * Keys are player names rather than Player objects, so a binding follows the name.
	 */
	private HashMap<String, Material> bindingsMaterial = new HashMap<String, Material>();
	private HashMap<String, String> bindingsBomb = new HashMap<String, String>();

	private boolean reUsable;
	private int maxSize;

	private boolean ec; 
	private String ecNotEnoughMoney, ecFailed;
	private boolean ecSizeIsCreatePrice;
	private int ecCreatePrize, ecCreatePrizeMultiplier;
	private boolean ecSizeIsExplodePrice;
	private int ecExplodePrize, ecExplodePrizeMultiplier;

	private int explodeMessage;

	
	public Saver(Plugin plugin)
	{
		FileConfiguration c = plugin.getConfig();
		
		// Bukkit's getBoolean and getInt give false and 0 for missing paths, so an absent setting
		// disables or zeroes it.
		reUsable = c.getBoolean("AngryBomb.Re-Usable");
		maxSize = c.getInt("AngryBomb.MaxSize");
		
		ec = c.getBoolean("AngryBomb.Economy.Enabled");
		
		// getString gives null when the path is absent.
		ecNotEnoughMoney = c.getString("AngryBomb.Economy.NotEnoughMoney");
		ecFailed = c.getString("AngryBomb.Economy.Failed");
		ecSizeIsCreatePrice = c.getBoolean("AngryBomb.Economy.SizeIsCreatePrize");
		ecCreatePrize = c.getInt("AngryBomb.Economy.CreatePrize");
		ecCreatePrizeMultiplier = c.getInt("AngryBomb.Economy.CreatePrizeMultiplier");
		ecSizeIsExplodePrice = c.getBoolean("AngryBomb.Economy.SizeIsExplodePrize");
		ecExplodePrize = c.getInt("AngryBomb.Economy.ExplodePrize");
		ecExplodePrizeMultiplier = c.getInt("AngryBomb.Economy.ExplodePrizeMultiplier");
		
		explodeMessage = c.getInt("AngryBomb.ExplodeMessage");

	}
	

	public boolean hasBinding(Player p)
	{
		return bindingsMaterial.containsKey(p.getName());
	}

	/**
	 * Precondition: hasBinding(p) must be true, because the stored material is dereferenced
	 * directly.
	 */
	public boolean isBinding(Player p,Material m)
	{
		return bindingsMaterial.get(p.getName()).equals(m);
	}

	public String getBomb(Player p)
	{
		// Returns null if the player has no binding.
		return bindingsBomb.get(p.getName());
	}
	
	public boolean economyIsEnabled()
	{
		return ec;
	}
	
	public int getCreatePriceMultiplier()
	{
		return ecCreatePrizeMultiplier;
	}
	
	public int getCreatePrice()
	{
		return ecCreatePrize;
	}
	
	public String stringNotEnoughMoney()
	{
		return ecNotEnoughMoney;
	}
	
	public String stringFailed()
	{
		return ecFailed;
	}
	
	public boolean bSizeIsCreatePrice()
	{
		return ecSizeIsCreatePrice;
	}
	
	public int getMaxSize()
	{
		return maxSize;
	}
	
	public int getExplodePriceMultiplier()
	{
		return ecExplodePrizeMultiplier;
	}
	
	public int getExplodePrice()
	{
		return ecExplodePrize;
	}
	
	public boolean bSizeIsExplodePrice()
	{
		return ecSizeIsExplodePrice;
	}
	
	public int getExplodeMessageType()
	{
		return explodeMessage;
	}

	public boolean isReUsable()
	{
		return reUsable;
	}

	/**
	 * Puts replace any earlier entry, so each player name holds at most one binding.
	 */
	public void bind(Player p,Material m,String bomb) 
	{
		bindingsBomb.put(p.getName(), bomb);
		bindingsMaterial.put(p.getName(), m);
	}

	public void removeBinding(Player p) 
	{
		// Removing a name that isn't present leaves the maps unchanged.
		bindingsBomb.remove(p.getName());
		bindingsMaterial.remove(p.getName());
	}

}
