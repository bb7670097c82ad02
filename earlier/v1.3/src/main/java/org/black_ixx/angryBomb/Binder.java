/*
 * Listens for player interactions. When a player with AngryBomb.useBind right-clicks air while
 * holding the item type stored under bind.<name>.item, it runs "ab explode" with their bound bomb
 * as that player, so the command's own permission and existence checks still apply.
 */
package org.black_ixx.angryBomb;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Binder implements Listener{

private AngryBomb plugin;
	
	Binder(AngryBomb plugin)
	{
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event)
	{
	Action action = event.getAction();
	Player p = event.getPlayer();
	String pName = p.getName();
	if (event.getPlayer().getItemInHand() != null) 
	{
	String block = event.getPlayer().getItemInHand().getData().getItemType().toString();
			if (plugin.getConfig().getString("bind." + pName+".item") != null) {
	if (action == Action.RIGHT_CLICK_AIR && block.equals(plugin.getConfig().getString("bind." + pName+".item"))) {
		if (p.hasPermission("AngryBomb.useBind")) 
		{
	String bombePath = plugin.getConfig().getString(("bind." + pName+".bomb"));
	p.performCommand("ab explode "+bombePath);
		 
		} 
	} 
	}
		
	}
	}
	}
