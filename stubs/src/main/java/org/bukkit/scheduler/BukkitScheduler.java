// Bukkit API stand-in
package org.bukkit.scheduler;

import java.util.*;

public class BukkitScheduler {
  Map<Runnable, Long> due = new HashMap<>();
  long tick;
  /**
   * A Runnable rescheduled before it runs keeps only its newest tick; Bukkit would run each.
   */
  public void scheduleSyncDelayedTask(Object plugin, Runnable task, long delay) { due.put(task, tick + Math.max(1, delay)); }
  public void cancelTasks(Object plugin) { due.clear(); }

  public void pass(long ticks) {
    while (ticks-- > 0) {
      tick++;
      for (Runnable task : new ArrayList<>(due.keySet())) if (due.remove(task, tick)) task.run();
    }
  }
}
