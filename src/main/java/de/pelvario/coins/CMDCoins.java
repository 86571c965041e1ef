/*
 * Handles the coins command, choosing a form by argument count. No argument shows the sender's own
 * balance, and one argument shows an online player's balance. Three arguments (add, remove or set,
 * then a player name and an amount) change a balance if the sender holds the manage permission.
 * Balances are read and written through FileUtils, and message texts come from the Main instance,
 * so that instance must be set before a command runs.
 */
package de.pelvario.coins;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDCoins implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Two or four or more arguments match no branch below and end in the usage return.
        if (args.length == 0) {

            // Only a player has coins of his own; any other sender gets the usage.
            if (!(sender instanceof Player)) {
                return false;
            }
            Player player = (Player) sender;

            sender.sendMessage(Main.getInstance().getPrefix() + "§aDu hast §e" + FileUtils.getCoins(player) + " Coins!");

        } else if (args.length == 1) {

            // Bukkit.getPlayer finds only online players, so an offline name gets the not-online
            // message instead of a stored balance.
            Player target = Bukkit.getPlayer(args[0]);

            if (target != null) {
                sender.sendMessage(Main.getInstance().getPrefix() + "§e" + target.getDisplayName() + "§a hat gerade §e" + FileUtils.getCoins(target) + " Coins!");
            } else {
                sender.sendMessage(Main.getInstance().getPrefix() + "§cDieser Spieler ist nicht online!");
            }

        } else if (args.length == 3) {

            if (sender.hasPermission("prime.coins.manage")) {

                // A non-numeric or out-of-int-range amount gets the usage.
                try {
                    // The amount is checked before the subcommand, so for example "foo x abc"
                    // returns the usage rather than the subcommand hint; each branch then parses
                    // the amount again.
                    Integer.valueOf(args[2]);
                } catch (NumberFormatException e) {
                    return false;
                }

                //ADD
                if (args[0].equalsIgnoreCase("add")) {

                    Player target = Bukkit.getPlayer(args[1]);
                    int coins = Integer.valueOf(args[2]);

                    if (target != null) {
                        sender.sendMessage(Main.getInstance().getPrefix() + "§aDu hast §e" + target.getDisplayName() + " " + coins + " Coins §ahinzugefügt!");
                        // The message is sent before the balance changes, and a negative amount
                        // such as -5 parses, so add with it lowers the balance by 5.
                        FileUtils.addCoins(target, coins);
                    } else {
                        sender.sendMessage(Main.getInstance().getPrefix() + "§cDieser Spieler ist nicht online!");
                    }


                    //REMOVE
                } else if (args[0].equalsIgnoreCase("remove")) {

                    Player target = Bukkit.getPlayer(args[1]);
                    int coins = Integer.valueOf(args[2]);

                    if (target != null) {
                        sender.sendMessage(Main.getInstance().getPrefix() + "§aDu hast §e" + target.getDisplayName() + " " + coins + " Coins §aentfernt!");
                        // No lower bound applies, so removing 50 from a balance of 20 stores -30.
                        FileUtils.removeCoins(target, coins);
                    } else {
                        sender.sendMessage(Main.getInstance().getPrefix() + "§cDieser Spieler ist nicht online!");
                    }


                    //SET
                } else if (args[0].equalsIgnoreCase("set")) {

                    Player target = Bukkit.getPlayer(args[1]);
                    int coins = Integer.valueOf(args[2]);

                    if (target != null) {
                        sender.sendMessage(Main.getInstance().getPrefix() + "§aDu hast die §eCoins §avon §e" + target.getDisplayName() + "§a zu §e" + coins + "§a gesetzt!");
                        // The given value replaces the stored balance outright, whatever it was
                        // before.
                        FileUtils.setCoins(target, coins);
                    } else {
                        sender.sendMessage(Main.getInstance().getPrefix() + "§cDieser Spieler ist nicht online!");
                    }


                } else {
                    // An unknown subcommand with a valid amount still returns true, so only this
                    // hint is shown.
                    sender.sendMessage(Main.getInstance().getPrefix() + "§cNutze: /coins <Add, Set, Remove>!");
                }


            } else {
                // Without the permission, neither the amount nor the subcommand is checked; the
                // stored text already carries the prefix.
                sender.sendMessage(Main.getInstance().getNoperm());
            }



        }

        // False only where no form above ran, so Bukkit then echoes the command's usage text.
        return args.length <= 1 || args.length == 3;
    }
}
