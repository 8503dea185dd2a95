// Stand-in for the packet that plays an entity's animation.
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutAnimation extends Packet {
    public PacketPlayOutAnimation(int entityId, int animation) {
        super(entityId, animation);
    }
}
