/*
 * Keeps only the enchanter, the item and a cancel flag. Bukkit's event also carries the table
 * block, level cost and enchantments.
 */
package org.bukkit.event.enchantment;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API, which no reachable registry serves. */
public class EnchantItemEvent {
    private final Player enchanter;
    private final ItemStack item;
    private boolean cancelled;

    public EnchantItemEvent(Player enchanter, ItemStack item) {
        this.enchanter = enchanter;
        this.item = item;
    }

    public Player getEnchanter() {
        return enchanter;
    }

    public ItemStack getItem() {
        return item;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
