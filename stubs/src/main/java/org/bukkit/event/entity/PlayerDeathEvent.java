// Bukkit API stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.*;

public record PlayerDeathEvent(Player getEntity) {}
