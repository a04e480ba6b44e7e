/*
 * Drives the plugin through the stub Server, which enables it before each test in a fresh
 * temporary plugins folder. That gives each test a new config copy and one player with both
 * permissions and no money. Each test acts out console lines and checks the payout per block, the
 * command replies and completions by permission, and that toggling messages and reloading config
 * take effect.
 */
package me.zalvara.Mb;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MineEconomyTest {
    @Rule public TemporaryFolder plugins = new TemporaryFolder();
    private Server server;

    @Before public void enable() throws Exception {
        server = new Server(plugins.getRoot().toPath());
    }

    /**
     * Compares the whole balance after the line with zero tolerance, so every expected value is a
     * running total.
     */
    private void assertPaid(double balance, String line) throws Exception {
        server.act(line);
        assertEquals(line, balance, server.economy.getBalance(server.player), 0);
    }

    /**
     * Edits the copied config.yml as plain text; if from is not in the file, nothing changes and
     * the reload still runs.
     */
    private String reload(String from, String to) throws Exception {
        Path config = plugins.getRoot().toPath().resolve("MineEconomy/config.yml");
        Files.writeString(config, Files.readString(config).replace(from, to));
        return server.act("/meco reload");
    }

    @Test public void miningPaysPricedBlocksByTheRules() throws Exception {
        assertEquals("§6[Meco] §aYou got §e10.0$ §afor mining §eDIAMOND_ORE", server.act("break 1 DIAMOND_ORE"));
        server.act("place 3 STONE");
        // Breaking the placed stone adds nothing, so the balance stays at diamond's 10.
        assertPaid(10, "break 3 STONE");
        server.act("place 2 IRON_ORE");
        // The iron placed at spot 2 pays nothing on its first break, but the next break at the
        // same spot pays iron's 3, so the placed mark does not outlast one break.
        assertPaid(10, "break 2 IRON_ORE");
        assertPaid(13, "break 2 IRON_ORE");
        server.player.gameMode = GameMode.CREATIVE;
        assertPaid(13, "break 3 COAL_ORE");
        server.player.gameMode = GameMode.SURVIVAL;
        server.player.item = new ItemStack(Enchantment.SILK_TOUCH);
        assertPaid(13, "break 1 DIAMOND_ORE");
        // Coal still pays 1.5 under silk touch, while diamond just paid nothing.
        assertPaid(14.5, "break 3 COAL_ORE");
        reload("banSilkTouch: true", "banSilkTouch: false");
        assertPaid(24.5, "break 1 DIAMOND_ORE");
        server.player.item = new ItemStack(null);
        assertPaid(27.5, "break 1 IRON_ORE");
        // With no permissions at all, mining pays nothing.
        server.player.permissions.clear();
        assertPaid(27.5, "break 3 COAL_ORE");
    }

    @Test public void commandsOfferReloadOnlyWithPermission() throws Exception {
        String help = server.act("/meco help");
        assertEquals(help, server.act("/mineeconomy"));
        // A trailing tab asks for completions; the space before it leaves args as one empty
        // string.
        assertEquals("[help, messages, reload]", server.act("/meco \t"));
        server.player.permissions.clear();
        String usage = server.act("/meco a b");
        assertEquals(usage, server.act("/meco help"));
        // With the reload permission, help is the no-permission usage plus one reload line.
        assertEquals(help, usage + "\n§6[Meco]§a /reload - Reloads plugin");
        assertEquals("[help, messages]", server.act("/meco \t"));
        assertTrue(server.act("/meco reload").endsWith("You do not have permission."));
    }

    @Test public void messagesTogglesSaleMessagesAndReloadReadsConfig() throws Exception {
        server.act("/meco messages");
        // With sale messages off, a paid break sends the player nothing.
        assertEquals("", server.act("break 1 COAL_ORE"));
        server.act("/meco messages");
        // The reply already carries the new prefix, so the prefix is read again before the answer
        // is sent.
        assertEquals("§6[MECO] §aConfig reloaded.", reload("[Meco]", "[MECO]"));
        assertTrue(server.act("break 2 COAL_ORE").startsWith("§6[MECO] §aYou got"));
    }
}
