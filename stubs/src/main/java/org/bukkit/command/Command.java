// Stand-in for the Bukkit API: a command that a plug-in's executor is handed.
package org.bukkit.command;

/**
 * Empty here, unlike Bukkit's Command.
 */
public abstract class Command {
}
