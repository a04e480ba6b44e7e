// Stand-in for the server, also its own plugin manager, services manager and command map.
package org.bukkit;

import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.block.Block;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, BukkitCommand> commands = new HashMap<>();
    public final Economy economy = new Economy();
    public final Player player = new Player();

    // Enables the plugin that plugin.yml names, for one player with both permissions.
    public Server(Path pluginsFolder) throws Exception {
        player.permissions.addAll(List.of("mineeconomy.moneyperblock", "mineeconomy.reload"));
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.server = this;
        plugin.dataFolder = pluginsFolder.resolve(description.get("name"));
        plugin.onEnable();
    }

    public Server getPluginManager() { return this; }
    public Server getServicesManager() { return this; }
    public Server getCommandMap() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public <T> T load(Class<T> service) { return service.isInstance(economy) ? service.cast(economy) : null; }
    public BukkitCommand getCommand(String name) { return commands.get(name); }

    public void register(String fallbackPrefix, BukkitCommand command) {
        // Bukkit's command map also registers each label under fallbackPrefix and a colon; this
        // stub ignores fallbackPrefix.
        commands.put(command.name, command);
        command.aliases.forEach(alias -> commands.put(alias, command));
    }

    // Calls each @EventHandler method that takes the event.
    public void callEvent(Object event) throws ReflectiveOperationException {
        // Bukkit runs handlers by EventPriority, MONITOR last, and honors ignoreCancelled; this
        // stub calls every matching handler in list and reflection order and reads neither
        // setting.
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }

    // Acts out a console line (see the README), answering the player's messages or the completions.
    public String act(String line) throws Exception {
        player.messages.clear();
        String[] words = line.replace("\t", "").split(" ", -1);
        String label = words[0].substring(1);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (line.endsWith("\t")) return getCommand(label).tabComplete(player, label, args).toString();
        if (line.startsWith("/")) getCommand(label).execute(player, label, args);
        else {
            Block block = new Block(words[1], Material.valueOf(words[2]));
            callEvent(words[0].equals("place") ? new BlockPlaceEvent(block, player) : new BlockBreakEvent(block, player));
        }
        return String.join("\n", player.messages);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(Path.of("plugins"));
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); )
            System.out.println(server.act(console.nextLine()) + "\nbalance: " + server.economy.getBalance(server.player));
    }
}
