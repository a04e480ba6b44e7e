// Stand-in for Bukkit's FileConfiguration, read by dotted path.
package org.bukkit.configuration.file;

import java.util.*;

public record FileConfiguration(Object root) {
    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }
    public double getDouble(String path) { return get(path) instanceof Number n ? n.doubleValue() : 0; }
    public boolean getBoolean(String path) { return get(path) == Boolean.TRUE; }
    public String getString(String path) { return Objects.toString(get(path), null); }
    /**
     * Keeps every element, unlike Bukkit, which drops elements that are neither strings nor
     * primitive wrappers.
     */
    public List<String> getStringList(String path) { return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of(); }
}
