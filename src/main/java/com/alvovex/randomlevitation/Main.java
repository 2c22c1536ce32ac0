/*
 * Runs a random-levitation game as a Bukkit plugin. On enable it registers the /levitation command
 * and a death listener, then writes default interval and death settings to the config file. Both
 * inner classes extend game and share the outer config and gameInProgress flag. The command starts
 * or stops the game only when the flag allows it. The death listener ends the game once no online
 * player is left in survival mode.
 */
package com.alvovex.randomlevitation;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

  //Config
  FileConfiguration config = getConfig();

  //Game state
  boolean gameInProgress = false;

  @Override
  public void onEnable() {
    // enable and load Plugin
    // Plugin startup logic
    Bukkit.getPluginCommand("levitation").setExecutor(new levitationCommand());
    Bukkit.getPluginManager().registerEvents(new playerDeathListener(), this);
    // At 20 ticks per second, these defaults give 1 to 5 minutes between rounds, which matches the
    // start announcement; copyDefaults makes saveConfig write any missing keys.
    config.addDefault("minimumIntervalInTicks", 1200);
    config.addDefault("maximumIntervalInTicks", 6000);
    config.addDefault("gameModeSpectatorOnDeath", true);
    config.options().copyDefaults(true);
    this.saveConfig();
    System.out.println(ChatColor.GREEN + "[RL] Loaded!");
  }

  //Dead players become spectators; the game ends once nobody is left in survival
  public class playerDeathListener extends game implements Listener {
    @EventHandler(priority= EventPriority.LOW)
    public void onPlayerDeath(PlayerDeathEvent event) {
      // Deaths are ignored when no game is running or the spectator option is off.
      if(gameInProgress && config.getBoolean("gameModeSpectatorOnDeath")) {
        Player playerThatDied = event.getEntity();
        playerThatDied.setGameMode(GameMode.SPECTATOR);
        // Only SURVIVAL counts as alive. For example, with three players online, if one dies and
        // the other two are in survival, the count is 2 and the game goes on.
        int playersAlive = 0;
        for (Player player : Bukkit.getOnlinePlayers()) {
          if (player.getGameMode() == GameMode.SURVIVAL) {
            playersAlive += 1;
          }
        }
        if (playersAlive == 0) {
          endGame();
          gameInProgress = false;
        }
      }
    }
  }

  // on levitation command run
  public class levitationCommand extends game implements CommandExecutor {
    public String usageString = ChatColor.RED + "Usage: /levitation <start|stop>";
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
      if (sender instanceof Player) {
        Player executor = (Player) sender;
        if(args.length == 0) {
          executor.sendMessage(usageString);
          return true;
        }
        String argument = args[0];
        // A start while running, a stop while idle, or an unknown argument does nothing and sends
        // no message.
        if (argument.equalsIgnoreCase("start") && !gameInProgress) {
          startGame(config.getInt("minimumIntervalInTicks"), config.getInt("maximumIntervalInTicks"));
          gameInProgress = true;
        } else if (argument.equalsIgnoreCase("stop") && gameInProgress) {
          endGame();
          gameInProgress = false;
        }
      } else if (sender instanceof ConsoleCommandSender) {
        System.out.println(ChatColor.RED + "[RL] This command may not be executed from the console!");
      }
      // Returning true keeps Bukkit from sending its own usage message.
      return true;
    }
  }
}
