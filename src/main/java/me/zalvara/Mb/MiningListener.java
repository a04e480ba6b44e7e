/*
 * Pays players through the economy hook for blocks they break, priced per material from the
 * "blocks" config section, and skips spots recorded as placed by a player. onBlockPlace adds each
 * successful placement's location to an in-memory list. onBlockBreak removes that location first
 * and uses whether it was found to decide payment, then applies the permission, creative-mode,
 * price and silk touch checks. Players whose names are in MineEconomyMain.players are paid without
 * the chat message.
 */
package me.zalvara.Mb;

import java.util.ArrayList;

import me.zalvara.utils.Common;

import org.bukkit.GameMode;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class MiningListener implements Listener {

    /**
     * Locations of player-placed blocks, kept only in memory. Placing at the same spot twice adds
     * two entries, and each break there removes one of them.
     */
    private final ArrayList<Object> PlayerPlaced = new ArrayList<>();

    /**
     * MONITOR with ignoreCancelled records only the placements that other listeners let through.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockPlace(BlockPlaceEvent event) {
        PlayerPlaced.add(event.getBlockPlaced().getLocation());
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {

        Player player = event.getPlayer();
        // The removal runs before the permission check, so a break that pays nothing still clears
        // the record for that spot.
        final boolean placed = PlayerPlaced.remove(event.getBlock().getLocation());
        if (player.hasPermission("mineeconomy.moneyperblock")) {

            if (player.getGameMode() == GameMode.CREATIVE && MineEconomyMain.getInstance().getConfig().getBoolean("blockcreative"))
                return;

            final String id = event.getBlock().getBlockData().getMaterial().name();
            // A material with no "blocks" entry reads as 0.0 and pays nothing. With blocks.STONE
            // set to 0.5, breaking stone passes this check and later deposits 0.5.
            if (MineEconomyMain.getInstance().getConfig().getDouble("blocks." + id) == 0.0) {
                return;
            }

            // A recorded spot pays nothing once; its entry was removed above, so the next break
            // there can pay.
            if (!placed) {

                if(!event.getPlayer().getEquipment().getItemInMainHand().containsEnchantment(Enchantment.SILK_TOUCH)) {

                    final double amount = MineEconomyMain.getInstance().getConfig().getDouble("blocks." + id);
                    MineEconomyMain.econ.depositPlayer(player, amount);

                    if (!MineEconomyMain.players.contains(player.getName())) {
                        // The "Messages.sold" text gets its placeholders replaced, so amount 0.5
                        // on STONE turns "%amount%" into "0.5" and "%block%" into "STONE".
                        player.sendMessage(Common.color(MineEconomyMain.PREFIX + " " + MineEconomyMain.getInstance().getConfig().getString("Messages.sold").replaceAll("%amount%", String.valueOf(amount)).replaceAll("%block%", id)));
                    }
                } else if((!MineEconomyMain.getInstance().getConfig().getBoolean("banSilkTouch") || MineEconomyMain.getInstance().getConfig().getStringList("allowedSilkTouchBlocks").contains(id)) && event.getPlayer().getEquipment().getItemInMainHand().containsEnchantment(Enchantment.SILK_TOUCH)) {

                    // While "banSilkTouch" is true, a silk touch break pays only for materials
                    // listed in "allowedSilkTouchBlocks".
                    final double amount = MineEconomyMain.getInstance().getConfig().getDouble("blocks." + id);
                    MineEconomyMain.econ.depositPlayer(player, amount);

                    if (!MineEconomyMain.players.contains(player.getName())) {
                        player.sendMessage(Common.color(MineEconomyMain.PREFIX + " " + MineEconomyMain.getInstance().getConfig().getString("Messages.sold").replaceAll("%amount%", String.valueOf(amount)).replaceAll("%block%", id)));
                    }
                }
            } else {
                try {
                    PlayerPlaced.remove(event.getBlock().getLocation());
                } catch (Exception ignore) {}
            }
        }
    }
}
