// Stand-in for the Bukkit API: config.yml as a flat map of path to value, with defaults.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration {

    public final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public String getString(String path) {
        // A number throws here on the cast, where Bukkit returns its toString().
        return (String) values.getOrDefault(path, defaults.get(path));
    }

    public int getInt(String path) {
        return values.getOrDefault(path, defaults.get(path)) instanceof Number number ? number.intValue() : 0;
    }

    /** What config.yml holds: the values, and the defaults under them when copyDefaults is on. */
    public Map<String, Object> saved() {
        Map<String, Object> saved = new LinkedHashMap<>(options.copyDefaults ? defaults : Map.of());
        saved.putAll(values);
        return saved;
    }
}
