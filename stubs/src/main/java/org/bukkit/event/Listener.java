package org.bukkit.event;

/** Stand-in for the Bukkit API, which no reachable registry serves. */
public interface Listener {
}
