/*
 * Holds the chat texts the plugin sends, written with '&' color codes that ChatUtil.color converts
 * before sending; callers replace %player% with the player's name.
 */
package me.vanish.lars.enums;

public enum Message
{
  NO_PLAYER("&cU have to be a player to do that!"), 
  NO_PERMISSION("&7[&dSPECTATOR&7] &cU don't have the required permission!"), 
  /**
   * The split literal is joined into one string at compile time.
   */
  VANISH_JOIN("&7[&dSPECTATOR&7] &3Player &e%player%&3 has joined" +
          " in Spectator mode."), 
  VANISH_QUIT("&7[&dSPECTATOR&7] &3Player &e%player%&3 has left in Spectator mode."), 
  VANISH_ON_JOIN("&7[&dSPECTATOR&7] &3You have joined in Spectator mode. " +
          "&e/Spectator"), 
  VANISH_PLAYER("&7[&dSPECTATOR&7] &e%player%&a &eIs now a spectator."), 
  UNVANISH_PLAYER("&7[&dSPECTATOR&7] &e%player%&e Is no longer a spectator."), 
  VANISH("&7[&dSPECTATOR&7] &3You have become Spectator."), 
  UNVANISH("&7[&dSPECTATOR&7] &3You have become visible");
  
  private final String message;
  
  private Message(String message) {
    this.message = message;
  }
  
  public String get() {
    return message;
  }
}
