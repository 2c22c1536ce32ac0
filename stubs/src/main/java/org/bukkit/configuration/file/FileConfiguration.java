// Bukkit API stand-in
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

public class FileConfiguration extends Properties {
  File file;

  public FileConfiguration(File file) throws IOException {
    super(new Properties());
    this.file = file;
    if (file.exists()) try (Reader in = new FileReader(file)) { load(in); }
  }

  public void addDefault(String key, Object value) { defaults.put(key, "" + value); }
  public FileConfiguration options() { return this; }
  public void copyDefaults(boolean copy) { if (copy) defaults.forEach(this::putIfAbsent); }
  /**
   * A missing or non-integer value throws here, where Bukkit returns a default, or 0 if there is
   * none.
   */
  public int getInt(String key) { return Integer.parseInt(getProperty(key)); }
  public boolean getBoolean(String key) { return Boolean.parseBoolean(getProperty(key)); }

  public void save() {
    file.getParentFile().mkdirs();
    try (PrintWriter out = new PrintWriter(file)) {
      forEach((key, value) -> out.println(key + ": " + value));
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }
}
