// Stand-in for CraftBukkit's item conversion to the server's own item type.
package org.bukkit.craftbukkit.v1_7_R4.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack {
    public static net.minecraft.server.v1_7_R4.ItemStack asNMSCopy(ItemStack item) {
        // Air still gives an item here, unlike CraftBukkit, which returns null for it.
        return item == null ? null : new net.minecraft.server.v1_7_R4.ItemStack(item.getType().name());
    }
}
