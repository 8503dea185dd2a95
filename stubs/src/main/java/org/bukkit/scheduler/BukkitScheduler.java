// Stand-in for Bukkit's scheduler: sync tasks run on server ticks, async tasks on another thread.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    public final ExecutorService async = Executors.newSingleThreadExecutor();
    private final List<BukkitTask> tasks = new CopyOnWriteArrayList<>();
    private volatile long currentTick;

    public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) {
        return runTaskTimer(plugin, runnable, delay, 0);
    }

    /**
     * A period of 0 runs the task once here; Bukkit repeats it every tick.
     */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        // A delay of 0 or less never runs here, because tick advances before comparing; Bukkit
        // runs it on the next tick.
        BukkitTask task = new BukkitTask(runnable, currentTick + delay, period);
        tasks.add(task);
        return task;
    }

    public void runTaskAsynchronously(Plugin plugin, Runnable runnable) {
        async.execute(runnable);
    }

    public void tick() {
        currentTick++;
        for (BukkitTask task : tasks) {
            if (task.nextRun == currentTick && !task.cancelled) {
                task.nextRun += task.period;
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            if (task.cancelled || task.nextRun <= currentTick) {
                tasks.remove(task);
            }
        }
    }
}
