// Stand-in for CraftBukkit's world, with the server's world behind it.
package org.bukkit.craftbukkit.v1_7_R4;

import net.minecraft.server.v1_7_R4.WorldServer;

import org.bukkit.World;

public class CraftWorld extends World {
    private final WorldServer handle = new WorldServer();

    public CraftWorld(Environment environment) {
        super(environment);
    }

    public WorldServer getHandle() {
        return handle;
    }
}
