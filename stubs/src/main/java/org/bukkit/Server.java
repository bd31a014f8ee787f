// Stands in for Bukkit's Server: loads the plugin; its console (main) plays the host and the players.
package org.bukkit;

import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
  private final List<Player> players = new ArrayList<>();
  private final PluginManager pluginManager = new PluginManager();
  private JavaPlugin plugin;

  public Server() throws Exception {
    Bukkit.server = this;
    plugin = JavaPlugin.load();
  }

  public List<Player> getOnlinePlayers() { return players; }
  public PluginManager getPluginManager() { return pluginManager; }

  /**
   * Exact, case-sensitive match; Bukkit's getPlayer also accepts a name prefix, ignoring case.
   */
  public Player getPlayer(String name) {
    return players.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
  }

  public PlayerJoinEvent join(String name, String... permissions) throws Exception {
    // Each join builds a new Player in survival with item pickup on, whereas Bukkit restores a
    // returning player's saved state, such as game mode.
    PlayerJoinEvent event = new PlayerJoinEvent(new Player(name, permissions), name + " joined the game");
    players.add(event.getPlayer());
    pluginManager.callEvent(event);
    if (event.getJoinMessage() != null) System.out.println(event.getJoinMessage());
    return event;
  }

  public PlayerQuitEvent quit(String name) throws Exception {
    PlayerQuitEvent event = new PlayerQuitEvent(getPlayer(name), name + " left the game");
    pluginManager.callEvent(event);
    if (event.getQuitMessage() != null) System.out.println(event.getQuitMessage());
    players.remove(event.getPlayer());
    return event;
  }

  public boolean dispatchCommand(CommandSender sender, String commandLine) {
    String[] words = commandLine.split(" ");
    Command command = plugin == null ? null : plugin.getCommand(words[0]);
    if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    sender.sendMessage("Unknown command");
    return false;
  }

  public void stop() {
    plugin.onDisable();
    pluginManager.clearPlugins();
    plugin = null;
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server();
    CommandSender console = message -> System.out.println("[console] " + message);
    Scanner in = new Scanner(System.in);
    String line;
    while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
      String[] words = line.split(" ");
      if (words[0].equals("join")) server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
      else if (words[0].equals("quit")) server.quit(words[1]);
      else if (line.contains("/")) server.dispatchCommand(line.startsWith("/") ? console : server.getPlayer(words[0]),
          line.substring(line.indexOf('/') + 1));
      else if (line.equals("list")) for (Player p : server.players) System.out.println(p.getName() + ": " + p.getGameMode()
          + ", pickup " + p.getCanPickupItems() + ", flying " + p.isFlying() + ", can't see "
          + server.players.stream().filter(o -> !p.canSee(o)).map(Player::getName).collect(Collectors.toList()));
    }
    server.stop();
  }
}
