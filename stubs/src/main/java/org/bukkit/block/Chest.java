// Stand-in for Bukkit's Chest: a chest block's state and its items.
package org.bukkit.block;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Chest {
    private final Block block;

    Chest(Block block) {
        this.block = block;
    }

    public List<ItemStack> getInventory() {
        return block.inventory;
    }

    public Location getLocation() {
        return block.location;
    }
}
