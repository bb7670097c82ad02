/*
 * Empties the destroyed-block list of explosions that have no source entity. This happens only
 * when the NoLandDamage config flag and the shared static blockdamage switch are both true.
 */
package org.black_ixx.angryBomb;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class LandDamageListener implements Listener
{
	private AngryBomb plugin;
	
	LandDamageListener(AngryBomb plugin)
	{
		this.plugin = plugin;
		// The flag is read once here, so later config changes don't reach this listener.
		this.noLandDamage = plugin.getConfig().getBoolean("AngryBomb.NoLandDamage");
	}

	private boolean noLandDamage;
	
	/**
	 * The switch is shared by every instance and starts false.
	 */
	public static boolean blockdamage = false;

	@EventHandler()
	public void onEntityExplode(EntityExplodeEvent event)
	{
		if (noLandDamage)
		{
			if (blockdamage)
			{
				if (event.getEntity()==null)
				{
					event.blockList().clear();
				}
			}
		}
	}
}
