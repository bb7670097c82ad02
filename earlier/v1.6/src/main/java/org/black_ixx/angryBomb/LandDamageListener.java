/*
 * Stops explosions that have no source entity from breaking blocks, but only when the config flag
 * AngryBomb.NoLandDamage is on and the static switch blockdamage is set.
 */
package org.black_ixx.angryBomb;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class LandDamageListener implements Listener {

	private AngryBomb plugin;

	LandDamageListener(AngryBomb plugin) {
		this.plugin = plugin;
	}
	 /**
	  * Starts false, so no blocks are protected until this is set.
	  */
	 public static boolean blockdamage = false;

	@EventHandler
	public void onEntityExplode(EntityExplodeEvent  event) {
		if (plugin.getConfig().getBoolean("AngryBomb.NoLandDamage")){
			      // explosions without a source entity destroy no blocks while blockdamage is set
			      if (blockdamage && event.getEntity() == null){
			    	  // Emptying the block list keeps the blast but leaves every block standing.
			    	  event.blockList().clear();
			      }
		}
	}
}
