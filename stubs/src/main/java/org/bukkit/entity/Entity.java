// Stand-in for the server API's Entity: what can be the source of an explosion.
package org.bukkit.entity;

public interface Entity {
}
