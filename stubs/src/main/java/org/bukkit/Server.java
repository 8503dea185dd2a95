// Stand-in for Bukkit's Server: the players it knows, two worlds and the scheduler; no game runs.
package org.bukkit;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.craftbukkit.v1_7_R4.CraftWorld;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final List<World> worlds = List.of(new CraftWorld(World.Environment.NORMAL), new CraftWorld(World.Environment.NETHER));
    private final Map<UUID, Player> players = new ConcurrentHashMap<>();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public Player join(String name, boolean op) {
        Player player = (Player) getOfflinePlayer(name);
        players.put(player.getUniqueId(), player);
        player.op = op;
        player.online = true;
        return player;
    }

    /**
     * Matches only a whole name, ignoring case; Bukkit's getPlayer also matches the start of a
     * name, choosing the closest online player.
     */
    public Player getPlayer(String name) {
        return Arrays.stream(getOnlinePlayers()).filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        return players.values().stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElseGet(() -> new CraftPlayer(name, new Location(worlds.get(0), 0, 64, 0)));
    }

    public Player[] getOnlinePlayers() {
        return players.values().stream().filter(Player::isOnline).toArray(Player[]::new);
    }

    public OfflinePlayer[] getOfflinePlayers() {
        return players.values().toArray(new OfflinePlayer[0]);
    }

    public List<World> getWorlds() {
        return worlds;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }
}
