/*
 * Blocks players from enchanting weapons and armor, based on two text settings in the plugin
 * configuration. On startup the plugin writes the bundled default config if none exists, registers
 * itself as its own event listener and adds string defaults for both settings. Each enchant event
 * then goes through onPlayerEnchant. When DisableRegular reads as "false", players without the
 * elite.bypass permission are refused for a fixed set of swords, armor pieces and the bow, and
 * when DisableAll reads as "true" they are refused for every item. A refused event is cancelled
 * and the player gets a chat message.
 */
package galdaTec;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin entry point and the listener, so registerEvents receives this object in
 * both roles.
 */
public class Galdatec extends JavaPlugin implements Listener {
    /**
     * Settings object read by the event handler; it is assigned at the start of onEnable and gets
     * the two defaults at the end, so a setting absent from it reads as "false".
     */
    private FileConfiguration config;

    @Override
    public void onEnable() {
        // Initialize configurations
        config = this.getConfig();
        getLogger().info("Booted up!");

        // Create the default config if it doesn't exist
        this.saveDefaultConfig();
        this.reloadConfig();
        this.saveConfig();

        // Register the event listener
        getServer().getPluginManager().registerEvents(this, this);

        // Set default configuration settings
        config.addDefault("DisableRegular", "false");
        // Both defaults are the text "false", which the handler compares as strings, so a config
        // without DisableAll leaves only the item list in force.
        config.addDefault("DisableAll", "false");
    }

    /**
     * Runs for every enchant attempt. All checks sit inside the DisableRegular test, so any value
     * other than the exact, case-sensitive text "false" (for example "true" or "False") turns off
     * both the item list and the DisableAll check.
     */
    @EventHandler
    public void onPlayerEnchant(EnchantItemEvent evt) {
        if ("false".equals(this.config.getString("DisableRegular"))) {

            // The type is read once here; the later checks compare it with equals, which for enum
            // constants gives the same result as the == checks above.
            Material item = evt.getItem().getType();
            Player player = evt.getEnchanter();
            // Players holding elite.bypass leave before any check, so they are never refused or
            // messaged, whatever either setting says.
            if (player.hasPermission("elite.bypass")) {
                return;
            }
            else {
                // The 22 checks cover five swords, all four pieces of diamond, iron, gold and
                // leather armor, and the bow. The types are distinct, so at most one branch
                // matches and sends one message. For example, an IRON_SWORD matches only the
                // second check, while a pickaxe matches none and passes unless DisableAll applies.
                if (evt.getItem().getType() == Material.DIAMOND_SWORD) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (evt.getItem().getType() == Material.IRON_SWORD) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (evt.getItem().getType() == Material.STONE_SWORD) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (evt.getItem().getType() == Material.GOLD_SWORD) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (evt.getItem().getType() == Material.WOOD_SWORD) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (evt.getItem().getType() == Material.DIAMOND_HELMET) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (evt.getItem().getType() == Material.DIAMOND_CHESTPLATE) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (evt.getItem().getType() == Material.DIAMOND_LEGGINGS) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (evt.getItem().getType() == Material.DIAMOND_BOOTS) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (evt.getItem().getType() == Material.IRON_HELMET) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (item.equals(Material.IRON_CHESTPLATE)) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (item.equals(Material.IRON_LEGGINGS)) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");

                }
                if (item.equals(Material.IRON_BOOTS)) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (item.equals(Material.GOLD_HELMET)) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (item.equals(Material.GOLD_CHESTPLATE)) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }

                if (item.equals(Material.GOLD_LEGGINGS)) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (item.equals(Material.GOLD_BOOTS)) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (item.equals(Material.LEATHER_HELMET)) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (item.equals(Material.LEATHER_CHESTPLATE)) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (item.equals(Material.LEATHER_LEGGINGS)) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (item.equals(Material.LEATHER_BOOTS)) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }
                if (item.equals(Material.BOW)) {
                    evt.setCancelled(true);
                    player.sendMessage(
                        ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant this item!");
                }

            }
            if (player.hasPermission("elite.bypass")) {
                return;
            } else if ("true".equals(this.config.getString("DisableAll"))) {
                // DisableAll must read exactly "true". A listed item such as DIAMOND_BOOTS then
                // gets both the item message and this one, and cancelling a second time leaves the
                // event cancelled.
                evt.setCancelled(true);
                player.sendMessage(
                    ChatColor.DARK_RED + "[Elite] " + ChatColor.RED + " You may not enchant any items!");
            }

        }
    }

    /**
     * Nothing runs on shutdown, so changes to the in-memory settings are not written back here.
     */
    @Override
    public void onDisable() {
    }
}
