/*
 * Loads a single plug-in from the main class in plugin.yml through the given class loader, without
 * dependency checks, then sends console enchant lines to its listeners.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Plain stand-in for a Bukkit server, which no reachable registry serves: loads the plug-in jar, then
 * runs "enchant <player> <ITEM> [permission ...]" from the console until "stop" or the end of input.
 */
public class StandInServer {
    /** Creates the main class that plugin.yml names, gives it plugins/<name>/ and enables it. */
    public static JavaPlugin load(Server server, ClassLoader loader, File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        String name = description.get("name").toString();
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString())
            .getDeclaredConstructor().newInstance();
        plugin.init(server, new File(pluginsFolder, name), name);
        // Only onEnable runs here. Bukkit calls onLoad first and marks the plug-in as enabled.
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        URL[] jar = {new File(args[0]).toURI().toURL()};
        ClassLoader loader = new URLClassLoader(jar, StandInServer.class.getClassLoader());
        JavaPlugin plugin = load(server, loader, new File("plugins"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
            String[] words = line.trim().split("\\s+");
            Material type;
            try {
                type = Material.valueOf(words[0].equals("enchant") ? words[2] : "");
            } catch (RuntimeException e) {
                System.out.println("Not an enchant of a known item: " + line);
                continue;
            }
            List<String> permissions = Arrays.asList(words).subList(3, words.length);
            Player player = new Player() {
                public boolean hasPermission(String permission) {
                    return permissions.contains(permission);
                }

                public void sendMessage(String message) {
                    System.out.println("[" + words[1] + "] " + message);
                }
            };
            EnchantItemEvent event = new EnchantItemEvent(player, new ItemStack(type));
            server.getPluginManager().callEvent(event);
            System.out.println(words[1] + " " + type + (event.isCancelled() ? " cancelled" : " enchanted"));
        }
        plugin.onDisable();
    }
}
