// Stand-in for the Bukkit API and server: loads the plug-in and runs the commands typed on stdin.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    private static final Map<String, Player> players = new HashMap<>();
    private static final ConsoleCommandSender console = System.out::println;
    private static JavaPlugin plugin;

    /** Only an op has a permission, as for one that plugin.yml does not declare. */
    private record OnlinePlayer(String getDisplayName, boolean op) implements Player {

        public UUID getUniqueId() {
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getDisplayName).getBytes(StandardCharsets.UTF_8));
        }

        public boolean hasPermission(String permission) {
            return op;
        }

        public void sendMessage(String message) {
            System.out.println("[" + getDisplayName + "] " + message);
        }
    }

    public static Player getPlayer(String name) {
        // Only a whole name matches here, ignoring case, while Bukkit also accepts a name prefix.
        return players.get(name.toLowerCase());
    }

    public static ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** Puts the players online, a trailing * making an op, then loads and enables the plug-in. */
    public static void start(String... names) throws Exception {
        for (String name : names) {
            String plain = name.replaceFirst("\\*$", "");
            players.put(plain.toLowerCase(), new OnlinePlayer(plain, !plain.equals(name)));
        }
        plugin = JavaPlugin.load();
        plugin.onEnable();
    }

    /** Runs a typed line, "<console or player> <command> [args...]". */
    public static void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        CommandSender sender = words[0].equals("console") ? console : getPlayer(words[0]);
        PluginCommand command = words.length > 1 ? plugin.getCommand(words[1]) : null;
        if (sender == null) {
            System.out.println("Unknown sender: " + words[0]);
        } else if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
        }
    }

    public static void main(String[] args) throws Exception {
        start(args);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            dispatch(in.nextLine());
        }
    }
}
