/*
 * Runs a player's bound bomb when they right-click air while holding their bound item. It reads
 * the binding from the plugin's Saver, and it only fires if all four checks pass: the player holds
 * an item, has a binding, the material matches and they have the AngryBomb.useBind permission.
 */
package org.black_ixx.angryBomb;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Binder implements Listener
{
	private AngryBomb plugin;
	
	Binder(AngryBomb plugin)
	{
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event)
	{
	    Player p = event.getPlayer();
	    if (p.getItemInHand()!=null){
	        if (plugin.getSaver().hasBinding(p))
	        {
	            if (event.getAction()==Action.RIGHT_CLICK_AIR)
	            {
	                // This runs only after hasBinding returned true, so Saver.isBinding finds a
	                // stored material for this player name.
	                if (plugin.getSaver().isBinding(p, p.getItemInHand().getType()))
	                {
	                    if (p.hasPermission("AngryBomb.useBind"))
	                    {
	                    	// The command runs as the player, so a binding to bomb "b1" sends "ab
	                    	// explode b1".
	                    	p.performCommand("ab explode "+plugin.getSaver().getBomb(p));
	                    }
	                }
	            }
	        }
	    }
	}
}
