// Stand-in for Bukkit's static access to the one server.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static List<World> getWorlds() {
        return server.getWorlds();
    }

    public static Player[] getOnlinePlayers() {
        return server.getOnlinePlayers();
    }
}
