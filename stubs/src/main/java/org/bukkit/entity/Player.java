package org.bukkit.entity;

/** Stand-in for the Bukkit API, which no reachable registry serves. */
public interface Player {
    boolean hasPermission(String name);

    void sendMessage(String message);
}
