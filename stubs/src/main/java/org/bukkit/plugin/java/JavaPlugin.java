// Stands in for Bukkit's JavaPlugin and its loader.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
  private String name;
  private final Map<String, Command> commands = new HashMap<>();

  public static JavaPlugin load() throws Exception {
    Map<String, Object> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
    plugin.name = (String) yml.get("name");
    // Each command starts with no executor, whereas Bukkit's defaults to the plugin.
    for (Object command : ((Map<?, ?>) yml.get("commands")).keySet()) plugin.commands.put((String) command, new Command());
    plugin.onEnable();
    return plugin;
  }

  public void onEnable() {}
  public void onDisable() {}
  public Server getServer() { return Bukkit.getServer(); }
  public Command getCommand(String name) { return commands.get(name); }

  public void saveConfig() {
    try {
      // Writes an empty file; Bukkit's saveConfig writes the current configuration.
      Files.write(Files.createDirectories(Paths.get("plugins", name)).resolve("config.yml"), new byte[0]);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
}
