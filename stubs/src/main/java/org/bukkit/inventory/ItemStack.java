// Stand-in for Bukkit's ItemStack: type, amount, display name and enchantments in plain fields.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
    public Material type;
    public String displayName;
    public Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /**
     * Never null here, even for AIR, where Bukkit gives null.
     */
    public ItemMeta getItemMeta() {
        return () -> displayName;
    }

    public boolean containsEnchantment(Enchantment enchantment) {
        return enchantments.containsKey(enchantment);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    public interface ItemMeta {
        String getDisplayName();
    }
}
