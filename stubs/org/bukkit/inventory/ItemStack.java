// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.enchantments.Enchantment;

/**
 * Holds at most one enchantment and no material or amount, unlike Bukkit's ItemStack.
 */
public record ItemStack(Enchantment enchantment) {
    public boolean containsEnchantment(Enchantment e) { return e == enchantment; }
}
