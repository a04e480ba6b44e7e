// Stand-in for Bukkit's BukkitCommand.
package org.bukkit.command.defaults;

import java.util.*;
import org.bukkit.command.CommandSender;

public abstract class BukkitCommand {
    public final String name;
    public List<String> aliases;

    protected BukkitCommand(String name) { this.name = name; }
    public void setAliases(List<String> aliases) { this.aliases = aliases; }
    public void setDescription(String description) {}
    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
    /**
     * Bukkit's default suggests matching online player names; this stub always gives an empty
     * list.
     */
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) { return new ArrayList<>(); }
}
