/*
 * Removes a player's binding from the plugin's Saver when they are kicked or quit, so bindings
 * last only for the session. Both handlers do the same check-then-remove.
 */
package org.black_ixx.angryBomb;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeaveListener implements Listener 
{
	private AngryBomb plugin;
	
	PlayerLeaveListener(AngryBomb plugin)
	{
		this.plugin = plugin;
	}
	
    @EventHandler    
    public void onLeave(PlayerKickEvent event) 
    {
        // Saver keys bindings by player name, so without this a rejoining player with the same
        // name would keep the old binding.
        if (plugin.getSaver().hasBinding(event.getPlayer()))
        {
        	plugin.getSaver().removeBinding(event.getPlayer());
        }
    }
    
    @EventHandler    
    public void onLeave(PlayerQuitEvent event) 
    {
        if (plugin.getSaver().hasBinding(event.getPlayer()))
        {
        	plugin.getSaver().removeBinding(event.getPlayer());
        }
    }

}
