package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for the Bukkit API, which no reachable registry serves. */
public class ItemStack {
    private final Material type;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }
}
