/*
 * Enables the plugin: it publishes itself through getInstance, reads the prefix and no-permission
 * texts from the config with defaults, and registers the coins executor.
 */
package de.pelvario.coins;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public String prefix;
    public String noperm;

    public String getPrefix() {
        return this.prefix;
    }

    public String getNoperm() {
        return this.noperm;
    }

    public static Main getInstance() {
        return instance;
    }

    public static Main instance;

    @Override
    public void onEnable() {

        // Set first, so that the code reached through the coins command can find this instance.
        instance = this;
        loadCfg();



        Bukkit.getConsoleSender().sendMessage(prefix + "§aPlugin geladen!");
        getCommand("coins").setExecutor(new CMDCoins());

    }

    public void loadCfg() {

        getConfig().addDefault(".prefix", "&f&lPrime&6Coins &7» ");
        getConfig().addDefault(".noperm", "&cKeine Rechte!");
        // loadCfg itself never saves, so the defaults reach the file only on a later save.
        getConfig().options().copyDefaults(true);

        // Turns & into § so color codes work, e.g. "&cKeine Rechte!" becomes "§cKeine Rechte!".
        prefix = getConfig().getString(".prefix").replaceAll("&", "§");
        noperm = prefix + getConfig().getString(".noperm").replaceAll("&", "§");

    }

}
