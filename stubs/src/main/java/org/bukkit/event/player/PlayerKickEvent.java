// Stand-in for the server API's PlayerKickEvent: a player was kicked.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerKickEvent {
	private final Player player;

	public PlayerKickEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
