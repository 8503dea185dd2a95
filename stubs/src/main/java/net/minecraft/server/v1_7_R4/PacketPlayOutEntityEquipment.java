// Stand-in for the packet that shows an item in one of an entity's equipment slots.
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutEntityEquipment extends Packet {
    public PacketPlayOutEntityEquipment(int entityId, int slot, ItemStack item) {
        super(entityId, slot, item);
    }
}
