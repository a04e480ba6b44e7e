/*
 * Turns &-prefixed color codes in a message into Minecraft's section-sign codes.
 */
package me.zalvara.utils;

import net.md_5.bungee.api.ChatColor;

public class Common {

    public static String color(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
