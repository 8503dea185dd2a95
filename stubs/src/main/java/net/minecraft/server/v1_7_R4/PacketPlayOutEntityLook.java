// Stand-in for the packet that turns an entity.
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutEntityLook extends Packet {
    public PacketPlayOutEntityLook(int entityId, float yaw, float pitch, boolean onGround) {
        super(entityId, yaw, pitch, onGround);
    }
}
