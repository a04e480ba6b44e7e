/*
 * Sets the plugin up when the server enables it: copies the bundled config.yml into the data
 * folder unless one is already there, reads the chat prefix from it, loads the Economy service,
 * then registers MiningListener and the command. instance, econ and PREFIX are static and hold
 * null until onEnable has run.
 */
package me.zalvara.Mb;

import java.util.ArrayList;

import me.zalvara.Mb.commands.MineEconomyCommands;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

/** Takes Vault's economy and registers the listener and the command. */
public class MineEconomyMain extends JavaPlugin {

    private static MineEconomyMain instance;
    public static Economy econ;
    public static String PREFIX;
    public static final ArrayList<String> players = new ArrayList<>();

    public static MineEconomyMain getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        PREFIX = getConfig().getString("Messages.prefix");
        // ServicesManager.load gives null when no Economy provider is registered, and econ is then
        // left null.
        econ = getServer().getServicesManager().load(Economy.class);
        getServer().getPluginManager().registerEvents(new MiningListener(), this);
        getServer().getCommandMap().register("mineeconomy", new MineEconomyCommands());
    }
}
