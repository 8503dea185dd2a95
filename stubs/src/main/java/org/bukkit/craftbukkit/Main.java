// Stand-in for CraftBukkit's launcher: starts in-memory Redis and MongoDB, the server, the stand-in plugins and the plugin.
package org.bukkit.craftbukkit;

import cc.fyre.neutron.Neutron;
import cc.fyre.proton.Proton;

import com.github.fppt.jedismock.RedisServer;
import com.mongodb.MongoClient;
import com.mongodb.ServerAddress;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Properties;

import net.coreprotect.CoreProtect;
import net.frozenorb.foxtrot.Foxtrot;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {
    public static CraftServer start() throws Exception {
        RedisServer redis = RedisServer.newRedisServer().start();
        CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        new Proton(redis.getHost(), redis.getBindPort());
        new Foxtrot(new MongoClient(new ServerAddress(new MongoServer(new MemoryBackend()).bind())));
        new Neutron();
        new CoreProtect();
        Properties description = new Properties();
        description.load(Main.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance()).onEnable();
        return server;
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = start();
        // Each console line runs on a tick; when the input ends, the server stops 2 seconds later.
        new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> server.getScheduler().runTaskLater(null, () -> run(server, line.trim()), 1));
            server.getScheduler().runTaskLater(null, () -> System.exit(0), 40);
        }).start();
        while (true) {
            Thread.sleep(50);
            server.getScheduler().tick();
        }
    }

    // "join NAME [op]", "quit NAME", or "NAME TEXT": what NAME types in chat.
    private static void run(CraftServer server, String line) {
        String[] words = line.split(" +", 2);
        if (words[0].equals("join")) {
            server.join(words[1].split(" ")[0], words[1].endsWith(" op"));
        } else if (words[0].equals("quit")) {
            server.getPlayer(words[1]).online = false;
        } else {
            server.getPlayer(words[0]).chat(words[1]);
        }
    }
}
