/*
 * Builds the server packets that show a fake player to a client and returns each as Object, which
 * PlayerUtil.sendPacket casts back to Packet when sending. Nothing is sent or stored here, so the
 * single enum constant is only a shared entry point. Each method passes its arguments to one
 * packet constructor, reading position and rotation from a Bukkit Location where one is given.
 */
package org.lanrirex.entity.ai;

import net.minecraft.server.v1_7_R4.DataWatcher;
import net.minecraft.server.v1_7_R4.PacketPlayOutAnimation;
import net.minecraft.server.v1_7_R4.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_7_R4.PacketPlayOutEntityLook;
import net.minecraft.server.v1_7_R4.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_7_R4.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_7_R4.PacketPlayOutPlayerInfo;
import net.minecraft.util.com.mojang.authlib.GameProfile;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R4.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public enum ShardPacketAI {
    INSTANCE;

    public Object createPlayerInfoAdd(int ping, GameMode gameMode, String name, GameProfile profile) {
        // The action goes as the string ADD_PLAYER and the game mode as its number from getValue.
        return new PacketPlayOutPlayerInfo("ADD_PLAYER", name, profile, gameMode.getValue(), ping);
    }

    public Object createPlayerInfoRemove(String name, GameProfile profile) {
        return new PacketPlayOutPlayerInfo("REMOVE_PLAYER", name, profile, 0, 0);
    }

    public Object createNamedEntitySpawn(int entityId, Location location, GameProfile profile, DataWatcher dataWatcher, ItemStack itemInHand) {
        // asNMSCopy converts the held Bukkit item into a server item for the packet.
        return new PacketPlayOutNamedEntitySpawn(entityId, profile, location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch(), CraftItemStack.asNMSCopy(itemInHand), dataWatcher);
    }

    public Object createEntityHeadRotation(int entityId, float yaw) {
        // Turns the head only; body yaw and pitch go with createEntityLook.
        return new PacketPlayOutEntityHeadRotation(entityId, yaw);
    }

    public Object createEntityLook(int entityId, float yaw, float pitch, boolean onGround) {
        return new PacketPlayOutEntityLook(entityId, yaw, pitch, onGround);
    }

    public Object createEntityAnimation(int entityId, int animation) {
        return new PacketPlayOutAnimation(entityId, animation);
    }

    public Object createEntityTeleport(int entityId, Location location) {
        // An absolute position with rotation, unlike the look packet, which only turns the entity.
        return new PacketPlayOutEntityTeleport(entityId, location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }
}
