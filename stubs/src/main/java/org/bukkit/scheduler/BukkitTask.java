// Stand-in for Bukkit's BukkitTask: a task the scheduler runs on a tick, once or every period.
package org.bukkit.scheduler;

/**
 * A class in this stub, unlike Bukkit's BukkitTask interface.
 */
public class BukkitTask {
    final Runnable runnable;
    final long period;
    long nextRun;
    volatile boolean cancelled;

    BukkitTask(Runnable runnable, long nextRun, long period) {
        this.runnable = runnable;
        this.nextRun = nextRun;
        this.period = period;
    }

    public void cancel() {
        cancelled = true;
    }
}
