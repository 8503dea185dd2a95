// Stand-in for the Minecraft server's player entity: id, profile, position, equipment and connection.
package net.minecraft.server.v1_7_R4;

import net.minecraft.util.com.mojang.authlib.GameProfile;

public class EntityPlayer {
    private static int entityCount;
    public final int id = ++entityCount;
    public final ItemStack[] equipment = new ItemStack[5];
    public PlayerConnection playerConnection;
    public double locX, locY, locZ;
    public float yaw, pitch;
    private final GameProfile profile;

    /**
     * The server, world and manager are ignored in this stub, while the real entity is built in
     * that world.
     */
    public EntityPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager manager) {
        this.profile = profile;
    }

    public GameProfile getProfile() {
        return profile;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        locX = x;
        locY = y;
        locZ = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void setEquipment(int slot, ItemStack item) {
        equipment[slot] = item;
    }
}
