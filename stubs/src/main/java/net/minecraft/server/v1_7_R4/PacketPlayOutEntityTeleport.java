// Stand-in for the packet that moves an entity to a position.
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutEntityTeleport extends Packet {
    public PacketPlayOutEntityTeleport(int entityId, double x, double y, double z, float yaw, float pitch) {
        super(entityId, x, y, z, yaw, pitch);
    }
}
