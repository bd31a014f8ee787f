/*
 * Toggles the sender between a vanished spectator state and visible survival mode. The plugin's
 * shared UUID list decides the direction: a listed player is shown again and removed from the
 * list. An unlisted player with the use permission is hidden, switched to spectator and added to
 * the list. Online players with the see permission get a chat notice instead of losing sight of
 * the sender.
 */
package me.vanish.lars.command;

import me.vanish.lars.Vanish;
import me.vanish.lars.enums.Message;
import me.vanish.lars.enums.Permission;
import me.vanish.lars.util.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand
  implements CommandExecutor
{
  public VanishCommand() {}
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if ((sender instanceof Player)) {
      Player player = (Player)sender;
      // Leaving vanish has no permission check, so a player who has lost the use permission can
      // still turn it off.
      if (Vanish.getInstance().getVanished().contains(player.getUniqueId())) {
        
        for (Player p : Bukkit.getServer().getOnlinePlayers()) {
          if ((p.hasPermission(Permission.VANISH_SEE.get())) && (p != player))
          {
            p.sendMessage(ChatUtil.color(Message.UNVANISH_PLAYER.get().replaceAll("%player%", player.getName())));
          }
            // Runs for every online player, whether or not they have the see permission, so no one
            // keeps the sender hidden.
            p.showPlayer(player);
        }

        player.playSound(player.getLocation(), Sound.EXPLODE, 1.0F, Integer.MAX_VALUE);
        player.setCanPickupItems(true);
        player.setGameMode(GameMode.SURVIVAL);

        Vanish.getInstance().removeVanishPlayer(player);
        player.sendMessage(ChatUtil.color(Message.UNVANISH.get()));
        return true;
      }
      
      if (player.hasPermission(Permission.VANISH_USE.get()))
      {

        for (Player p : Bukkit.getServer().getOnlinePlayers()) {
          // Players allowed to see vanished players are notified instead of having the player hidden
          if ((p.hasPermission(Permission.VANISH_SEE.get())) && (p != player))
          {
            p.sendMessage(ChatUtil.color(Message.VANISH_PLAYER.get().replaceAll("%player%", player.getName())));
            continue;
          }
            p.hidePlayer(player);
          
        }

        player.playSound(player.getLocation(), Sound.EXPLODE, 1.0F, Integer.MAX_VALUE);
        player.setCanPickupItems(false);
        player.setGameMode(GameMode.SPECTATOR);

        // Added only after the hiding loop; from now on the join listener treats this UUID as
        // vanished.
        Vanish.getInstance().addVanishPlayer(player);
        player.sendMessage(ChatUtil.color(Message.VANISH.get()));
        return true;
      }
      
      // Reached only by players who are neither vanished nor holding the use permission.
      player.sendMessage(ChatUtil.color(Message.NO_PERMISSION.get()));
    }
    else
    {
      sender.sendMessage(ChatUtil.color(Message.NO_PLAYER.get()));
    }
    
    return true;
  }
}
