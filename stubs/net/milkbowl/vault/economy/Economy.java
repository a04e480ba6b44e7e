// Stand-in for Vault's Economy.
package net.milkbowl.vault.economy;

import java.util.*;
import org.bukkit.entity.Player;

public class Economy {
    private final Map<Player, Double> balances = new HashMap<>();

    /**
     * Vault's depositPlayer returns an EconomyResponse; this stub returns nothing.
     */
    public void depositPlayer(Player player, double amount) { balances.merge(player, amount, Double::sum); }
    public double getBalance(Player player) { return balances.getOrDefault(player, 0.0); }
}
