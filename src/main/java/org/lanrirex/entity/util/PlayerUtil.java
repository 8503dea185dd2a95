/*
 * Sends an Object packet on the player's connection; a non-CraftPlayer or non-Packet argument
 * throws ClassCastException.
 */
package org.lanrirex.entity.util;

import net.minecraft.server.v1_7_R4.Packet;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PlayerUtil {
    public static void sendPacket(Player player, Object packet) {
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket((Packet) packet);
    }
}
