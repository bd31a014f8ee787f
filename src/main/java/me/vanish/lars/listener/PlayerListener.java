/*
 * Keeps vanish state consistent across joins and quits by using the plugin's UUID list. On join,
 * it first hides already vanished players from the newcomer unless the newcomer has the see
 * permission. If the newcomer is listed, it suppresses the join message, hides the newcomer from
 * others or notifies see-permission holders, and sets the newcomer flying. When a listed player
 * quits, it suppresses the quit message and notifies see-permission holders.
 */
package me.vanish.lars.listener;

import me.vanish.lars.Vanish;
import me.vanish.lars.enums.Message;
import me.vanish.lars.enums.Permission;
import me.vanish.lars.util.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener
  implements Listener
{
  public PlayerListener() {}
  
  @EventHandler
  public void onPlayerJoin(PlayerJoinEvent e)
  {
    Player player = e.getPlayer();
    for (Player p : Bukkit.getServer().getOnlinePlayers()) {
      if (Vanish.getInstance().getVanished().contains(p.getUniqueId()) && !player.hasPermission(Permission.VANISH_SEE.get()))
        player.hidePlayer(p);
    }
    // The check is keyed by UUID rather than by the Player object, so vanish survives a relog even
    // though each session gets a new Player.
    if (Vanish.getInstance().getVanished().contains(player.getUniqueId()))
    {
      // Null removes the broadcast join line entirely.
      e.setJoinMessage(null);
      
      for (Player p : Bukkit.getServer().getOnlinePlayers()) {
        if ((p.hasPermission(Permission.VANISH_SEE.get())) && (p != player))
        {
          p.sendMessage(ChatUtil.color(Message.VANISH_JOIN.get().replaceAll("%player%", player.getName())));
          continue;
        }
          p.hidePlayer(player);
      }

      player.setCanPickupItems(false);
      player.setAllowFlight(true);
      player.setFlying(true);
      player.sendMessage(ChatUtil.color(Message.VANISH_ON_JOIN.get()));
    }
  }
  
  @EventHandler
  public void onPlayerLeave(PlayerQuitEvent e) {
    Player player = e.getPlayer();
    if (Vanish.getInstance().getVanished().contains(player.getUniqueId()))
    {
      e.setQuitMessage(null);
      
      for (Player p : Bukkit.getServer().getOnlinePlayers()) {
        if ((p.hasPermission(Permission.VANISH_SEE.get())) && (p != player))
        {
          p.sendMessage(ChatUtil.color(Message.VANISH_QUIT.get().replaceAll("%player%", player.getName())));
        }
      }
    }
  }
}
