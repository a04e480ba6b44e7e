// Stand-in for Bukkit's Block at a named spot, serving as its own block data.
package org.bukkit.block;

import org.bukkit.Material;

public record Block(String getLocation, Material getMaterial) {
    public Block getBlockData() { return this; }
}
