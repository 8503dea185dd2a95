// Stand-in for Bukkit's enchantments: the ones the plugin names.
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL, PROTECTION_ENVIRONMENTAL
}
