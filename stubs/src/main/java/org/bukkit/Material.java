// Stand-in for Bukkit's materials: the ones the plugin names, and a chest.
package org.bukkit;

public enum Material {
    AIR, CHEST, POTION, DIAMOND_SWORD, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS
}
