package galdaTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import standin.StandInServer;

/** Enables Galdatec as the server does and has players enchant items through the plug-in manager. */
public class GaldatecTest {
    /**
     * The values are quoted so YAML reads them as strings. Regular checks stay on and DisableAll
     * is on, so the tests expect even a book to be cancelled.
     */
    private static final String ALL_ON = "DisableRegular: 'false'\nDisableAll: 'true'\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so each server and its handler list start empty.
     * Calling enable twice in one test registers the listener a second time on the same server.
     */
    private final Server server = new Server();
    private final List<String> messages = new ArrayList<>();

    /** Writes config.yml into the data folder first when it is given, then enables the plug-in. */
    private File enable(String config) throws Exception {
        // The path must match the data folder that StandInServer.load builds from the name in
        // plugin.yml; the logger name in the first test rests on the same name.
        File file = new File(folder.getRoot(), "Galdatec/config.yml");
        if (config != null) {
            // The data folder does not exist yet, and Files.write does not create parent folders.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), config.getBytes());
        }
        StandInServer.load(server, getClass().getClassLoader(), folder.getRoot());
        return file;
    }

    /** Returns whether the enchant was cancelled; the player's messages go to the list. */
    private boolean enchant(Material type, String... permissions) throws Exception {
        // Grants exactly the given permissions, so with none every permission check answers false.
        Player player = new Player() {
            public boolean hasPermission(String name) {
                return Arrays.asList(permissions).contains(name);
            }

            public void sendMessage(String message) {
                messages.add(message);
            }
        };
        EnchantItemEvent event = new EnchantItemEvent(player, new ItemStack(type));
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    @Test
    public void startLogsWritesTheConfigOnceAndRegistersTheListener() throws Exception {
        List<String> logged = new ArrayList<>();
        // The filter returns the result of add, which is true, so records are still logged while
        // their messages are collected.
        Logger.getLogger("Galdatec").setFilter(record -> logged.add(record.getMessage()));
        File file = enable(null);
        assertEquals(Arrays.asList("Booted up!"), logged);
        assertEquals("DisableRegular: 'false'\nDisableAll: 'false'\n", read(file));
        assertTrue(enchant(Material.WOOD_SWORD));

        // Overwrites the generated file and enables again without writing, to show that an
        // existing config.yml is left unchanged.
        Files.write(file.toPath(), ALL_ON.getBytes());
        enable(null);
        assertEquals(ALL_ON, read(file));
    }

    @Test
    public void swordsArmourAndBowsAreCancelledAndOtherItemsEnchant() throws Exception {
        enable(null);
        assertTrue(enchant(Material.GOLD_SWORD));
        assertTrue(enchant(Material.LEATHER_BOOTS));
        assertTrue(enchant(Material.BOW));
        assertFalse(enchant(Material.DIAMOND_PICKAXE));
        // The colour codes are what the stub ChatColor.DARK_RED and RED print. Only the three
        // cancelled items add a message.
        assertEquals(Collections.nCopies(3, "\u00a74[Elite] \u00a7c You may not enchant this item!"), messages);
    }

    @Test
    public void disableAllCancelsEveryItem() throws Exception {
        enable(ALL_ON);
        assertTrue(enchant(Material.BOOK));
        assertEquals(Arrays.asList("\u00a74[Elite] \u00a7c You may not enchant any items!"), messages);
    }

    @Test
    public void bypassPermissionIsNeverStopped() throws Exception {
        enable(ALL_ON);
        assertFalse(enchant(Material.DIAMOND_SWORD, "elite.bypass"));
        assertTrue(messages.isEmpty());
    }

    @Test
    public void disableRegularOtherThanFalseTurnsEveryCheckOff() throws Exception {
        // With a capital F, only the exact text false keeps the checks on, so DisableAll is
        // ignored here too.
        enable("DisableRegular: 'False'\nDisableAll: 'true'\n");
        assertFalse(enchant(Material.IRON_SWORD));
        assertTrue(messages.isEmpty());
    }
}
