// Stands in for Bukkit's PlayerQuitEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
  public PlayerQuitEvent(Player who, String quitMessage) { super(who, quitMessage); }
  public String getQuitMessage() { return message; }
  public void setQuitMessage(String quitMessage) { message = quitMessage; }
}
