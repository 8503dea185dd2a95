/*
 * A fake player that exists only in packets: a name, a location, a profile under a random UUID and
 * five equipment slots. Ids come from a static counter. Equipment and a tag-hiding team go
 * straight to one viewer, and the skin is kept in the profile's textures property.
 */
package org.lanrirex.entity.type.npc;

import java.util.Collections;
import java.util.UUID;

import net.minecraft.server.v1_7_R4.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_7_R4.PacketPlayOutScoreboardTeam;
import net.minecraft.util.com.mojang.authlib.GameProfile;
import net.minecraft.util.com.mojang.authlib.properties.Property;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_7_R4.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.lanrirex.entity.EntityVisibility;
import org.lanrirex.entity.util.ItemPart;
import org.lanrirex.entity.util.PlayerUtil;

public class NPC {
    /**
     * The first NPC gets 100000, the second 100001, and so on while the class stays loaded.
     */
    private static int nextEntityId = 100000;

    private final int id = nextEntityId++;
    private final String name;
    private final Location location;
    private final GameProfile profile;
    // Slot 0 is the hand, slots 1 to 4 helmet to boots.
    private final ItemStack[] equipment = new ItemStack[5];

    public NPC(String name, Location location) {
        this.name = name;
        this.location = location;
        // A new random UUID each time, so two NPCs with one name still have different profiles.
        this.profile = new GameProfile(UUID.randomUUID(), name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public GameProfile getProfile() {
        return profile;
    }

    public boolean getSwing() {
        return false;
    }

    public EntityVisibility getTagVisibility() {
        return EntityVisibility.HIDDEN;
    }

    public ItemStack getEquipment(ItemPart part) {
        // Reads by the part's ordinal, so HAND, ordinal 0, is slot 0.
        return equipment[part.ordinal()];
    }

    public void setEquipment(int slot, ItemStack item) {
        // slot must lie in 0 to 4, or the array access throws.
        equipment[slot] = item;
    }

    public void sendEquipment(Player viewer) {
        // All five slots go out, empty ones too: slot 1, the helmet, is sent as 4, and slot 4, the
        // boots, as 1.
        for (int slot = 0; slot < equipment.length; slot++) {
            // The client counts armor from the boots up.
            PlayerUtil.sendPacket(viewer, new PacketPlayOutEntityEquipment(id, slot == 0 ? 0 : 5 - slot, CraftItemStack.asNMSCopy(equipment[slot])));
        }
    }

    // Puts the NPC in a team of its own whose name tags the viewer does not see.
    public void ensureTagVisibility(Player viewer) {
        PlayerUtil.sendPacket(viewer, new PacketPlayOutScoreboardTeam(name, Collections.singletonList(name), "never"));
    }

    public void setSkin(Player player) {
        // Each textures property of the player replaces the previous one, so the last wins; a
        // player with none leaves the skin as it was.
        for (Property textures : ((CraftPlayer) player).getHandle().getProfile().getProperties().get("textures")) {
            setSkin(player.getName(), textures.getValue(), textures.getSignature());
        }
    }

    public void setSkin(String name, String value, String signature) {
        profile.getProperties().get("textures").clear();
        profile.getProperties().put("textures", new Property("textures", value, signature));
    }
}
