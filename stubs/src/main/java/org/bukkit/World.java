// Stand-in for Bukkit's World: its environment and its blocks, kept by position.
package org.bukkit;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.block.Block;

public class World {
    private final Map<List<Integer>, Block> blocks = new ConcurrentHashMap<>();
    private final Environment environment;

    public World(Environment environment) {
        this.environment = environment;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public Block getBlockAt(int x, int y, int z) {
        // Every new position is AIR in this stub; no terrain is generated.
        return blocks.computeIfAbsent(List.of(x, y, z), position -> new Block(new Location(this, x, y, z)));
    }

    public enum Environment {
        NORMAL, NETHER
    }
}
