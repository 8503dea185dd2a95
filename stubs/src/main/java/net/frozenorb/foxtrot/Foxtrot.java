// Stand-in for Foxtrot, the HCF game plugin: its stores, each a plain map, list or value, and its MongoDB.
package net.frozenorb.foxtrot;

import com.mongodb.MongoClient;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.frozenorb.foxtrot.server.polls.Poll;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public class Foxtrot extends JavaPlugin {
    public static final String MONGO_DB_NAME = "Foxtrot";
    private static Foxtrot instance;
    private final MongoClient mongoPool;
    private final RedeemCreatorHandler redeemCreatorHandler = new RedeemCreatorHandler();
    private final MapHandler mapHandler = new MapHandler();
    private final GemMap gemMap = new GemMap();
    private final KillsMap killsMap = new KillsMap();
    private final OppleMap oppleMap = new OppleMap();
    private final CaveNiteHandler caveNiteHandler = new CaveNiteHandler();
    private final List<Poll> polls = new CopyOnWriteArrayList<>();
    private final OutpostHandler outpostHandler = new OutpostHandler();

    public Foxtrot(MongoClient mongoPool) {
        instance = this;
        this.mongoPool = mongoPool;
    }

    public static Foxtrot getInstance() {
        return instance;
    }

    public MongoClient getMongoPool() {
        return mongoPool;
    }

    public RedeemCreatorHandler getRedeemCreatorHandler() {
        return redeemCreatorHandler;
    }

    public MapHandler getMapHandler() {
        return mapHandler;
    }

    public GemMap getGemMap() {
        return gemMap;
    }

    public KillsMap getKillsMap() {
        return killsMap;
    }

    public OppleMap getOppleMap() {
        return oppleMap;
    }

    public CaveNiteHandler getCaveNiteHandler() {
        return caveNiteHandler;
    }

    public PollHandler getPollHandler() {
        return () -> polls;
    }

    public OutpostHandler getOutpostHandler() {
        return outpostHandler;
    }

    public static class RedeemCreatorHandler extends CopyOnWriteArrayList<String> {
        public String getCreator(String name) {
            return stream().filter(name::equalsIgnoreCase).findFirst().orElse(null);
        }
    }

    public static class MapHandler {
        public int teamSize;
        private final StatsHandler statsHandler = new StatsHandler();

        public void setTeamSize(int teamSize) {
            this.teamSize = teamSize;
        }

        public StatsHandler getStatsHandler() {
            return statsHandler;
        }
    }

    public static class StatsHandler extends ConcurrentHashMap<UUID, StatsEntry> {
        public StatsEntry getStats(UUID uuid) {
            return computeIfAbsent(uuid, key -> new StatsEntry());
        }
    }

    public static class StatsEntry {
        public int kills;

        public void setKills(int kills) {
            this.kills = kills;
        }
    }

    public static class GemMap extends ConcurrentHashMap<UUID, Double> {
        public double getGems(UUID uuid) {
            return getOrDefault(uuid, 0.0);
        }
    }

    public static class KillsMap extends ConcurrentHashMap<UUID, Integer> {
        public int getKills(UUID uuid) {
            return getOrDefault(uuid, 0);
        }
    }

    public static class OppleMap extends ConcurrentHashMap<UUID, Long> {
        public long getCooldown(UUID uuid) {
            return getOrDefault(uuid, 0L);
        }
    }

    public static class CaveNiteHandler {
        private final List<Location> chestLocations = new CopyOnWriteArrayList<>();
        private final Set<UUID> playersRemaining = ConcurrentHashMap.newKeySet();

        public List<Location> getChestLocations() {
            return chestLocations;
        }

        public Set<UUID> getPlayersRemaining() {
            return playersRemaining;
        }
    }

    public interface PollHandler {
        List<Poll> getPolls();
    }

    public static class OutpostHandler {
        public int netherControlPoints;

        public void setNetherControlPoints(int netherControlPoints) {
            this.netherControlPoints = netherControlPoints;
        }
    }
}
