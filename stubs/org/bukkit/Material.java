// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material { COAL_ORE, IRON_ORE, DIAMOND_ORE, STONE }
