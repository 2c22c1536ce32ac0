// Bukkit API stand-in
package org.bukkit.plugin.java;

import org.bukkit.configuration.file.*;

public abstract class JavaPlugin {
  public static FileConfiguration config;
  static JavaPlugin plugin;
  public JavaPlugin() { plugin = this; }
  public FileConfiguration getConfig() { return config; }
  public void saveConfig() { config.save(); }
  public void onEnable() {}
  /**
   * Returns the last constructed plugin, whatever the class.
   */
  public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(plugin); }
}
