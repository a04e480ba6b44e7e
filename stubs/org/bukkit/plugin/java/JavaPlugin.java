// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public Server server;
    public Path dataFolder;
    private FileConfiguration config;

    public abstract void onEnable();
    public Server getServer() { return server; }
    public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }

    public void saveDefaultConfig() {
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.createDirectories(dataFolder);
            Files.copy(in, dataFolder.resolve("config.yml"));
        } catch (FileAlreadyExistsException kept) {
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void reloadConfig() {
        try (Reader reader = Files.newBufferedReader(dataFolder.resolve("config.yml"))) {
            // Bukkit also loads the jar's config.yml as defaults here, so absent keys fall back to
            // it; in this stub they read as missing.
            config = new FileConfiguration(new Yaml().load(reader));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
