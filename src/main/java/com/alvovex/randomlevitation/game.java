/*
 * Runs the levitation rounds as a chain of scheduled tasks. loop waits a random delay, then chimes
 * for every online player, levitates those who are not spectators, and calls itself to schedule
 * the next round. startGame announces the game and starts the chain. endGame cancels all of the
 * plugin's tasks, which breaks the chain.
 */
package com.alvovex.randomlevitation;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;

public class game {
  public void loop(Integer minimumInterval, Integer maximumInterval) {
    // After a random number of ticks, make each player float, then schedule the next round
    BukkitScheduler scheduler = Bukkit.getScheduler();
    Random random = new Random();
    //random number between max and min intervals of time
    int timeUntilLevitationTicks = random.nextInt(maximumInterval - minimumInterval) + minimumInterval;
    scheduler.scheduleSyncDelayedTask(JavaPlugin.getPlugin(Main.class), () -> {
      Bukkit.broadcastMessage(ChatColor.GOLD + "[RL] Levitation Activated!");
      for (Player player : Bukkit.getOnlinePlayers()) {
        player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 10, 1);
        // Don't make spectators levitate
        if (player.getGameMode() != GameMode.SPECTATOR) {
          // Lasts 300 ticks (15 seconds) at amplifier 3, so Levitation IV, with ambient and
          // particles off.
          player.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 300, 3, false, false));
        }
      }
      // Each round schedules exactly one successor, so there is always one pending task and no
      // call stack builds up.
      loop(minimumInterval, maximumInterval);
    }, timeUntilLevitationTicks);
  }
  public void startGame(Integer minimumInterval, Integer maximumInterval) {
    Bukkit.broadcastMessage(ChatColor.GOLD + "[RL] The game has started! You will now start levitating randomly every 1-5 minutes!");
    for (Player player : Bukkit.getOnlinePlayers()) {
      player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
    }
    loop(minimumInterval, maximumInterval);
  }

  public void endGame() {
    Bukkit.broadcastMessage(ChatColor.RED + "[RL] The game has ended!");
    for (Player player : Bukkit.getOnlinePlayers()) {
      player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
    }
    Bukkit.getScheduler().cancelTasks(JavaPlugin.getPlugin(Main.class));
  }
}
