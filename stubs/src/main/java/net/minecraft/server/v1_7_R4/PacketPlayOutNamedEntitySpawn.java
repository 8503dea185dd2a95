// Stand-in for the packet that spawns a player entity.
package net.minecraft.server.v1_7_R4;

import net.minecraft.util.com.mojang.authlib.GameProfile;

public class PacketPlayOutNamedEntitySpawn extends Packet {
    public PacketPlayOutNamedEntitySpawn(EntityPlayer player) {
        // This stub always sends a new, empty DataWatcher, while the real packet takes the
        // player's own.
        this(player.id, player.getProfile(), player.locX, player.locY, player.locZ, player.yaw, player.pitch, player.equipment[0], new DataWatcher());
    }

    public PacketPlayOutNamedEntitySpawn(int entityId, GameProfile profile, double x, double y, double z, float yaw, float pitch, ItemStack itemInHand, DataWatcher dataWatcher) {
        super(entityId, profile, x, y, z, yaw, pitch, itemInHand, dataWatcher);
    }
}
