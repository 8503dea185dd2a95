// Stand-in for CraftBukkit's server, with the Minecraft server behind it.
package org.bukkit.craftbukkit.v1_7_R4;

import net.minecraft.server.v1_7_R4.MinecraftServer;

import org.bukkit.Server;

public class CraftServer extends Server {
    private final MinecraftServer server = new MinecraftServer();

    public MinecraftServer getServer() {
        return server;
    }
}
