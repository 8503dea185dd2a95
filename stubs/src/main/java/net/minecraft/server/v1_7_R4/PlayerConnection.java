// Stand-in for the Minecraft server's connection to a player's client: a packet sent reaches the player.
package net.minecraft.server.v1_7_R4;

import org.bukkit.entity.Player;

public class PlayerConnection {
    private final Player player;

    public PlayerConnection(Player player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        player.receive(packet);
    }
}
