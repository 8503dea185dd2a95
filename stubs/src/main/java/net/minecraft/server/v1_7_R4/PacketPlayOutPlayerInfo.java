// Stand-in for the tab-list packet: adds or removes a player's entry.
package net.minecraft.server.v1_7_R4;

import net.minecraft.util.com.mojang.authlib.GameProfile;

public class PacketPlayOutPlayerInfo extends Packet {
    public PacketPlayOutPlayerInfo(String action, String username, GameProfile player, int gamemode, int ping) {
        super(action, username, player, gamemode, ping);
    }

    public static PacketPlayOutPlayerInfo addPlayer(EntityPlayer player) {
        return new PacketPlayOutPlayerInfo("ADD_PLAYER", player.getProfile().getName(), player.getProfile(), 0, 0);
    }
}
