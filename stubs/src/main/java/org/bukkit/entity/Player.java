// Stand-in for Bukkit's Player: what reaches the player is printed as a line naming the player and kept.
package org.bukkit.entity;

import cc.fyre.proton.Proton;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;

public class Player implements CommandSender, OfflinePlayer {
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final Map<String, FixedMetadataValue> metadata = new ConcurrentHashMap<>();
    private final String name;
    private final UUID uuid;
    public boolean op, online;
    public double health = 20, maxHealth = 20;
    public Location location;
    public ItemStack itemInHand = new ItemStack(Material.AIR);

    public Player(String name, Location location) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
    }

    public void receive(Object what) {
        received.add(String.valueOf(what));
        System.out.println(name + " <- " + what);
    }

    public void sendMessage(String message) {
        receive(message);
    }

    // Text goes to everyone; a command is Proton's, else the server's own /msg.
    public void chat(String message) {
        if (!message.startsWith("/")) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                player.sendMessage("<" + name + "> " + message);
            }
            return;
        }
        if (Proton.getInstance().getCommandHandler().dispatch(this, message.substring(1))) {
            return;
        }
        String[] words = message.split(" ", 3);
        Player target = words[0].equals("/msg") && words.length == 3 ? Bukkit.getServer().getPlayer(words[1]) : null;
        if (target == null) {
            sendMessage("Usage: /msg <online player> <message>");
            return;
        }
        sendMessage("(To " + target.getName() + ") " + words[2]);
        target.sendMessage("(From " + name + ") " + words[2]);
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Any permission is held exactly by ops here; Bukkit also applies permission defaults and
     * attachments, so non-ops can hold some and ops can lack some.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
        }
        this.health = health;
    }

    public void setMaxHealth(double health) {
        maxHealth = health;
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public void setMetadata(String key, FixedMetadataValue value) {
        // One value per key in this stub, so another plugin's value is replaced; Bukkit keeps one
        // value per plugin.
        metadata.put(key, value);
    }

    public void removeMetadata(String key, Plugin owningPlugin) {
        metadata.computeIfPresent(key, (name, value) -> value.owningPlugin == owningPlugin ? null : value);
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Always succeeds here with no event; in Bukkit a cancelled teleport event makes this return
     * false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }
}
