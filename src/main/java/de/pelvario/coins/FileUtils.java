/*
 * Keeps each player's coin balance in the plugin config under ".coins." plus the player's UUID,
 * and saves the config after every change or read. The file field is taken from Main when the
 * class first loads, so Main.getInstance must already be set by then.
 */
package de.pelvario.coins;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class FileUtils {

    public static FileConfiguration file = Main.getInstance().getConfig();

    public static void save() {
        Main.getInstance().saveConfig();
    }

    public static void addCoins(Player player, int coins) {

        // A missing entry reads as 0, so a player with no entry who is given 10 ends up with 10.
        int current = Main.getInstance().getConfig().getInt(".coins." + player.getUniqueId()) + coins;
        file.set(".coins." + player.getUniqueId(), current);
        Main.getInstance().saveConfig();

    }

    public static void setCoins(Player player, int coins) {

        file.set(".coins." + player.getUniqueId(), coins);
        save();

    }

    public static void removeCoins(Player player, int coins) {

        int current = file.getInt(".coins." + player.getUniqueId()) - coins;
        file.set(".coins." + player.getUniqueId(), current);
        save();

    }

    public static int getCoins(Player player) {

        int current = file.getInt(".coins." + player.getUniqueId());
        // Each read also writes the config to disk.
        save();
        return current;

    }


}
