// Stand-in for Bukkit's Player, keeping the messages it is sent.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    public GameMode gameMode = GameMode.SURVIVAL;
    public ItemStack item = new ItemStack(null);

    /**
     * Every stub player is named Steve; Bukkit gives the player's own name.
     */
    public String getName() { return "Steve"; }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public void sendMessage(String message) { messages.add(message); }
    public GameMode getGameMode() { return gameMode; }
    public EntityEquipment getEquipment() { return new EntityEquipment(item); }
}
