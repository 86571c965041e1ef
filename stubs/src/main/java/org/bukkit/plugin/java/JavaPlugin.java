// Stand-in for the Bukkit API and server: a plug-in, loaded as its plugin.yml describes it.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final FileConfiguration config = new FileConfiguration();
    private Path configFile;

    /** The server's part: creates the plugin.yml's main class, with its commands and config.yml. */
    public static JavaPlugin load() throws Exception {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> plugin.commands.put(name, new PluginCommand(command.get("usage"))));
        plugin.configFile = Path.of("plugins", (String) description.get("name"), "config.yml");
        if (Files.exists(plugin.configFile)) {
            plugin.config.values.putAll(new Yaml().<Map<String, Object>>load(Files.readString(plugin.configFile)));
        }
        return plugin;
    }

    public void onEnable() {
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            // Each dotted path is written as one flat key, whereas Bukkit's YamlConfiguration
            // nests it into sections; a failed write throws here, whereas Bukkit's saveConfig logs
            // it.
            Files.writeString(configFile, new Yaml().dumpAsMap(config.saved()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }
}
