/*
 * Handles the /mineeconomy command, also reachable as /meco, with one subcommand argument. help
 * lists the commands, messages toggles the sender's payout notifications, and reload rereads the
 * config. The messages toggle adds or removes the sender's name in the shared
 * MineEconomyMain.players collection, which the mining listener checks before it sends its payout
 * message. Reload also refreshes the static PREFIX, because every message here and in the listener
 * is built from it. Tab completion offers the same subcommands and hides reload from senders
 * without permission.
 */
package me.zalvara.Mb.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zalvara.Mb.MineEconomyMain;
import me.zalvara.utils.Common;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;

public class MineEconomyCommands extends BukkitCommand {

    public MineEconomyCommands() {
        super("mineeconomy");
        setAliases(Arrays.asList("mineeconomy", "meco"));
        setDescription("This is an MineEconomy Plugin!");
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel , String[] args) {

        // Zero or several arguments print the usage and return false. Like help, it shows reload
        // only with permission.
        if (args.length != 1) {
            sender.sendMessage(Common.color(MineEconomyMain.PREFIX + ChatColor.GREEN + " /help - Shows all available commands"));
            sender.sendMessage(Common.color(MineEconomyMain.PREFIX + ChatColor.GREEN + " /messages - Disables Money Notification."));
            if (sender.hasPermission("mineeconomy.reload")) {
                sender.sendMessage(Common.color(MineEconomyMain.PREFIX + ChatColor.GREEN + " /reload - Reloads plugin"));
            }
            return false;
        }

        // help has no return of its own. It falls through the later checks, none of which match,
        // and ends at the final return true.
        if (args[0].equalsIgnoreCase("help")) {
            sender.sendMessage(Common.color(MineEconomyMain.PREFIX + ChatColor.GREEN + " /help - Shows all available commands"));
            sender.sendMessage(Common.color(MineEconomyMain.PREFIX + ChatColor.GREEN + " /messages - Disables Money Notification."));
            if (sender.hasPermission("mineeconomy.reload")) {
                sender.sendMessage(Common.color(MineEconomyMain.PREFIX + ChatColor.GREEN + " /reload - Reloads plugin"));
            }
        }

        if (args[0].equalsIgnoreCase("messages")) {

            // A name in the collection means messages are off, so a second call to messages turns
            // them back on.
            if (MineEconomyMain.players.contains(sender.getName())) {
                MineEconomyMain.players.remove(sender.getName());
                sender.sendMessage(Common.color(MineEconomyMain.PREFIX + ChatColor.GREEN + " Enabled MECO messages!"));
                return true;
            }

            MineEconomyMain.players.add(sender.getName());
            sender.sendMessage(Common.color(MineEconomyMain.PREFIX + ChatColor.RED + " Disabled MECO messages!"));
            return true;
        }

        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {

            if (sender.hasPermission("mineeconomy.reload")) {
                MineEconomyMain.getInstance().reloadConfig();
                // PREFIX is a static copy of the config value, so it has to be reassigned after
                // reloadConfig. Otherwise the old prefix stays in use.
                MineEconomyMain.PREFIX = MineEconomyMain.getInstance().getConfig().getString("Messages.prefix");
                sender.sendMessage(Common.color(MineEconomyMain.PREFIX + " " + MineEconomyMain.getInstance().getConfig().getString("Messages.reloaded")));
                return true;
            }

            sender.sendMessage(Common.color(MineEconomyMain.PREFIX + ChatColor.RED + " You do not have permission."));
            return true;
        }
        // Any other single argument, such as "foo", gets no reply and still returns true.
        return true;
    }

    @Override
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) throws IllegalArgumentException {

        // The list is not filtered by what has been typed so far, so every allowed subcommand is
        // offered for the first argument.
        if (args.length == 1) {
            List<String> tab = new ArrayList<>();
            tab.add("help");
            tab.add("messages");
            if (sender.hasPermission("mineeconomy.reload")) {
                tab.add("reload");
            }
            return tab;
        }
        return super.tabComplete(sender, alias, args);
    }
}
