// Stands in for Bukkit's PlayerEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Does not extend an Event base class, unlike Bukkit.
 */
public abstract class PlayerEvent {
  private final Player player;
  String message;

  PlayerEvent(Player who, String message) {
    player = who;
    this.message = message;
  }

  public Player getPlayer() { return player; }
}
