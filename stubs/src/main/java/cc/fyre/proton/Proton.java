// Stand-in for Proton, the command and Redis library: its command handler, a Redis pool and Gson.
package cc.fyre.proton;

import cc.fyre.proton.command.CommandHandler;

import com.google.gson.Gson;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class Proton {
    public static final Gson GSON = new Gson();
    private static Proton instance;
    private final CommandHandler commandHandler = new CommandHandler();
    private final JedisPool jedisPool;

    public Proton(String redisHost, int redisPort) {
        instance = this;
        jedisPool = new JedisPool(redisHost, redisPort);
    }

    public static Proton getInstance() {
        return instance;
    }

    public CommandHandler getCommandHandler() {
        return commandHandler;
    }

    public <T> T runRedisCommand(RedisCommand<T> command) {
        try (Jedis jedis = jedisPool.getResource()) {
            return command.execute(jedis);
        }
    }

    public interface RedisCommand<T> {
        T execute(Jedis jedis);
    }
}
