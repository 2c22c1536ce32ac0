// Bukkit API stand-in, and the server
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;

public class Bukkit {
  static Map<String, Player> players;
  static Map<String, Command> commands;
  static PluginManager pluginManager;
  static BukkitScheduler scheduler;
  public static Command getPluginCommand(String name) { return commands.get(name); }
  public static PluginManager getPluginManager() { return pluginManager; }
  public static BukkitScheduler getScheduler() { return scheduler; }
  public static Collection<Player> getOnlinePlayers() { return players.values(); }
  /**
   * Only prints to standard output, where Bukkit delivers the broadcast to online players and the
   * console.
   */
  public static void broadcastMessage(String message) { System.out.println(message); }

  public static void main(String[] playerNames) throws Exception {
    players = new LinkedHashMap<>();
    commands = new HashMap<>();
    pluginManager = new PluginManager();
    scheduler = new BukkitScheduler();
    for (String name : playerNames) players.put(name, new Player(name));
    Properties yml = new Properties();
    yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
    // commands: keys with no value
    yml.forEach((key, value) -> { if ("".equals(value)) commands.put((String) key, new Command()); });
    JavaPlugin.config = new FileConfiguration(new File("plugins/" + yml.getProperty("name"), "config.yml"));
    ((JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance()).onEnable();
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
      String[] words = in.nextLine().split(" ");
      Player player = players.get(words[0]);
      int at = player == null ? 0 : 1;
      Command command = commands.get(words[at]);
      if (words[at].equals("wait")) scheduler.pass(Long.parseLong(words[1]));
      else if (words[at].equals("dies")) {
        for (Listener listener : pluginManager.listeners)
          for (var method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerDeathEvent(player));
      } else command.executor.onCommand(player == null ? new ConsoleCommandSender() : player, command, words[at], Arrays.copyOfRange(words, at + 1, words.length));
    }
  }
}
