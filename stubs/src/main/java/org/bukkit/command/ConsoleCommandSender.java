// Stand-in for the Bukkit API: the server's console, which has every permission.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {

    default boolean hasPermission(String permission) {
        return true;
    }
}
