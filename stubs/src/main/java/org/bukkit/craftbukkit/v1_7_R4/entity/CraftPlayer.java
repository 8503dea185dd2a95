// Stand-in for CraftBukkit's player, with the server's player entity and its connection behind it.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import net.minecraft.server.v1_7_R4.EntityPlayer;
import net.minecraft.server.v1_7_R4.PlayerConnection;
import net.minecraft.util.com.mojang.authlib.GameProfile;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
    private final EntityPlayer handle;

    public CraftPlayer(String name, Location location) {
        super(name, location);
        handle = new EntityPlayer(null, null, new GameProfile(getUniqueId(), name), null);
        handle.playerConnection = new PlayerConnection(this);
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
