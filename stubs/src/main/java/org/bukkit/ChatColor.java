package org.bukkit;

/** Stand-in for the Bukkit API, which no reachable registry serves. */
public enum ChatColor {
    DARK_RED('4'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
