// Bukkit API stand-in
package org.bukkit;

/**
 * Only two of Bukkit's sounds.
 */
public enum Sound { BLOCK_NOTE_BLOCK_CHIME, ENTITY_ENDER_DRAGON_GROWL }
