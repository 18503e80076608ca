package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** Stand-in for the Bukkit API, which no reachable registry serves. */
public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
