// Stand-in for CoreProtect: an in-memory log of block actions and its lookup API.
package net.coreprotect;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.bukkit.Location;

public class CoreProtect {
    private static CoreProtect instance;
    // Rows of time (epoch seconds), user, world, x, y, z, block, action.
    public final List<String[]> log = new CopyOnWriteArrayList<>();

    public CoreProtect() {
        instance = this;
    }

    public static CoreProtect getInstance() {
        return instance;
    }

    // The user's rows of the last seconds.
    public CoreProtectAPI getAPI() {
        // Radius, location, restrict and exclude are ignored in this stub, unlike CoreProtect,
        // which filters by them.
        return (user, time, radius, location, restrict, exclude) -> log.stream()
                .filter(row -> row[1].equals(user) && Long.parseLong(row[0]) >= System.currentTimeMillis() / 1000 - time).collect(Collectors.toList());
    }

    public interface CoreProtectAPI {
        List<String[]> performLookup(String user, int time, int radius, Location location, List<Object> restrict, List<Object> exclude);
    }
}
