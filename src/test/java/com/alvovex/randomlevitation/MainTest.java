/*
 * Runs the plugin end to end on the stub server: each run feeds scripted console lines to
 * Bukkit.main with players alice and bob, and returns everything printed so the tests can match it
 * against the expected events. The config file is deleted before and after each test, so each run
 * starts from the defaults unless a test writes the file first.
 */
package com.alvovex.randomlevitation;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class MainTest {
  static final Path CONFIG = Path.of("plugins/RandomLevitation/config.yml");
  static final String START = "alice levitation start\n";

  static String run(String lines) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(lines.getBytes()));
    System.setOut(new PrintStream(out));
    Bukkit.main(new String[] {"alice", "bob"});
    return out.toString();
  }

  @Before @After
  public void removeConfig() throws IOException { Files.deleteIfExists(CONFIG); }

  @Test
  public void startAndStop() throws Exception {
    // 1199 ticks stays below the default 1200-tick minimum interval, so no one may levitate yet.
    assertFalse(run(START + "wait 1199").contains("LEVITATION"));
    assertTrue(run(START + "wait 6000\nalice levitation stop\nwait 6000").matches("(?s).*alice: LEVITATION 300 3.*bob: LEVITATION.*ended!(?!.*Activated).*"));
  }

  @Test
  public void badCalls() throws Exception {
    assertTrue(run("alice levitation\nlevitation start").matches("(?s)(?!.*started).*alice: Usage.*console!.*"));
  }

  @Test
  public void deathsAndSettings() throws Exception {
    assertTrue(run(START + "bob dies\nwait 6000\nalice dies").matches("(?s).*bob: SPECTATOR(?!.*bob: LEVITATION).*alice: SPECTATOR.*ended!.*"));
    Files.writeString(CONFIG, "gameModeSpectatorOnDeath: false");
    assertFalse(run(START + "bob dies").contains("SPECTATOR"));
    assertTrue(Files.readString(CONFIG).contains("minimumIntervalInTicks: 1200"));
  }
}
