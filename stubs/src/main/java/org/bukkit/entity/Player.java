// Bukkit API stand-in
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.potion.*;

public class Player extends CommandSender {
  String name;
  GameMode gameMode = GameMode.SURVIVAL;
  public Player(String name) { this.name = name; }
  public void sendMessage(String message) { System.out.println(name + ": " + message); }
  public GameMode getGameMode() { return gameMode; }
  public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; sendMessage("" + gameMode); }
  public Location getLocation() { return new Location(); }
  public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("" + sound); }
  /**
   * Only prints the type, duration and amplifier; unlike Bukkit, it applies no effect.
   */
  public void addPotionEffect(PotionEffect effect) { sendMessage(effect.type() + " " + effect.duration() + " " + effect.amplifier()); }
}
