package org.lanrirex.entity;

import org.bukkit.plugin.Plugin;

/**
 * Null until FlashInstance.onEnable stores the plugin here.
 */
public class EntityPlugin {
    // The plugin whose scheduler the entity code runs its tasks on.
    public static Plugin instance;
}
