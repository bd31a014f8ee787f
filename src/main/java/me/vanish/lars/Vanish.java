/*
 * Acts as the plugin entry point: on enable it registers the join and quit listener and the
 * spectator command, and it holds the UUIDs of vanished players, which both of them read through
 * the static instance.
 */
package me.vanish.lars;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.vanish.lars.command.VanishCommand;
import me.vanish.lars.listener.PlayerListener;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Vanish
  extends JavaPlugin
  implements Listener
{
	
  /**
   * Set on enable and nulled on disable, so getInstance returns null outside that window.
   */
  private static Vanish instance;
  
  public static Vanish getInstance() {
    return instance;
  }
  
  private List<UUID> vanished = new ArrayList<>();
  

  public void onEnable() {
    instance = this;
    getServer().getPluginManager().registerEvents(new PlayerListener(), this);
    getCommand("spectator").setExecutor(new VanishCommand());

  }


  public void onDisable()
  { 
    instance = null;
    saveConfig();

  }
  
  public List<UUID> getVanished() {
    return this.vanished;
  }
  
  public void addVanishPlayer(Player player) {
    this.vanished.add(player.getUniqueId());
  }
  
  public void removeVanishPlayer(Player player) {
    this.vanished.remove(player.getUniqueId());
  }
}
