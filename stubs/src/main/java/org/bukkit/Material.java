// Stand-in for the server API's Material: the block types of the stand-in worlds and a few items
// a player can hold.
package org.bukkit;

public enum Material {
	AIR, STONE, STICK, BLAZE_ROD, BONE, FEATHER, TNT, DIAMOND_SWORD
}
