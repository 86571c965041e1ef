/*
 * Drives the plug-in through the stub server by capturing standard output, starting the server
 * once with five online players, then dispatching typed lines and comparing the single printed
 * answer, prefix included, with the expected German text. Stored balances are checked by searching
 * config.yml for a player's UUID followed by the amount. The buffer, server and config file carry
 * over between tests: writes go to Carl, Dora and Emil, while the other checks read Alice and Bob.
 */
package de.pelvario.coins;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CoinsTest {

    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static final File config = new File("plugins/Coins/config.yml");
    static final String prefix = "§f§lPrime§6Coins §7» ";

    @BeforeAll
    static void enableSendsDefaultPrefix() throws Exception {
        // Must run before start, because JavaPlugin.load reads an existing file, so old balances
        // would leak in.
        config.delete();
        // Set before start so the enable message is captured; player messages and console output
        // both land here.
        System.setOut(new PrintStream(out, true, UTF_8));
        // The trailing star makes Bob the only op.
        Bukkit.start("Alice", "Bob*", "Carl", "Dora", "Emil");
        assertEquals(prefix + "§aPlugin geladen!", out.toString(UTF_8).strip());
    }

    /** Runs a typed line as the server does and checks that the sender gets this answer alone. */
    static void check(String line, String answer) {
        out.reset();
        Bukkit.dispatch(line);
        // Player messages print as "[name] ", so "Alice coins" expects "[Alice] " and the prefix;
        // comparing the whole stripped buffer proves exactly one answer.
        assertEquals("[" + line.split(" ")[0] + "] " + prefix + answer, out.toString(UTF_8).strip());
    }

    /** Whether config.yml holds this balance under the player's UUID. */
    static boolean saved(String name, String coins) throws IOException {
        // Adding 5 to Carl searches for ".coins.", his name-based UUID, then ": 5" and a newline.
        return config.exists() && Files.readString(config.toPath()).contains(".coins." + Bukkit.getPlayer(name).getUniqueId() + coins);
    }

    @Test
    void balances() {
        check("Alice coins", "§aDu hast §e0 Coins!");
        // Lowercase "bob" resolves because player lookup lowercases names.
        check("Alice coins bob", "§eBob§a hat gerade §e0 Coins!");
    }

    @Test
    void addRemoveAndSetPersist() throws IOException {
        check("Bob coins add Carl 5", "§aDu hast §eCarl 5 Coins §ahinzugefügt!");
        assertTrue(saved("Carl", ": 5\n"));
        check("Bob coins remove Dora 3", "§aDu hast §eDora 3 Coins §aentfernt!");
        assertTrue(saved("Dora", ": -3\n"));
        check("Bob coins set Emil 9", "§aDu hast die §eCoins §avon §eEmil§a zu §e9§a gesetzt!");
        assertTrue(saved("Emil", ": 9\n"));
    }

    @Test
    void refusals() throws IOException {
        check("Alice coins set Alice 9", "§cKeine Rechte!");
        check("Bob coins give Alice 5", "§cNutze: /coins <Add, Set, Remove>!");
        check("Alice coins Zed", "§cDieser Spieler ist nicht online!");
        out.reset();
        Bukkit.dispatch("Alice coins a b");
        Bukkit.dispatch("Bob coins add Alice x");
        Bukkit.dispatch("console coins");
        // Each rejected line should print the usage from plugin.yml once.
        assertEquals(3, out.toString(UTF_8).lines().filter(line -> line.endsWith("<player> <amount>")).count());
        // An empty suffix matches any stored balance, so this asserts that nothing was saved for
        // Alice.
        assertFalse(saved("Alice", ""));
    }
}
