// Stand-in for Bukkit's Block: a block kept by its position; a chest block keeps its items.
package org.bukkit.block;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Block {
    final Location location;
    final List<ItemStack> inventory = new CopyOnWriteArrayList<>();
    private Material type = Material.AIR;

    public Block(Location location) {
        this.location = location;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public Object getState() {
        return type == Material.CHEST ? new Chest(this) : this;
    }
}
