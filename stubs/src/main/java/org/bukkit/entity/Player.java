// Stands in for Bukkit's Player: keeps what the plugin sets and the messages sent.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
  private final String name;
  private final List<String> permissions;
  private final Set<UUID> hidden = new HashSet<>();
  private final List<String> messages = new ArrayList<>();
  private GameMode gameMode = GameMode.SURVIVAL;
  private boolean canPickupItems = true, allowFlight, flying;

  public Player(String name, String... permissions) {
    this.name = name;
    this.permissions = Arrays.asList(permissions);
  }

  /**
   * Derived from the name, unlike Bukkit's account UUID, so the same name always gives the same
   * id.
   */
  public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
  public String getName() { return name; }
  /**
   * Only the listed nodes count; there is no op status or default permission, unlike Bukkit.
   */
  public boolean hasPermission(String node) { return permissions.contains(node); }

  public void sendMessage(String message) {
    messages.add(message);
    System.out.println("[" + name + "] " + message);
  }

  public List<String> getMessages() { return messages; }

  public void hidePlayer(Player player) {
    if (player != this) hidden.add(player.getUniqueId());
  }

  public void showPlayer(Player player) { hidden.remove(player.getUniqueId()); }
  public boolean canSee(Player player) { return !hidden.contains(player.getUniqueId()); }
  /**
   * Does nothing here; Bukkit plays the sound to the player.
   */
  public void playSound(Location location, Sound sound, float volume, float pitch) {}
  public Location getLocation() { return new Location(); }
  public GameMode getGameMode() { return gameMode; }
  public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
  public boolean getCanPickupItems() { return canPickupItems; }
  public void setCanPickupItems(boolean pickup) { canPickupItems = pickup; }
  public boolean getAllowFlight() { return allowFlight; }
  public void setAllowFlight(boolean flight) { allowFlight = flight; }
  public boolean isFlying() { return flying; }
  public void setFlying(boolean value) { flying = value; }
}
