// Stand-in for the packet that turns an entity's head.
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutEntityHeadRotation extends Packet {
    public PacketPlayOutEntityHeadRotation(int entityId, float yaw) {
        super(entityId, yaw);
    }
}
