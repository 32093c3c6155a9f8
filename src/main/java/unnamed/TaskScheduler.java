/*
 * Pairs a concurrent map of pending entries with a scheduled thread pool whose core size follows
 * the CPU count.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TaskScheduler {
    /**
     * Processors minus one, clamped to the range 2 to 4. One or three cores give 2, four cores
     * give 3, and eight cores give 4.
     */
    public static final int MAX_POOL_SIZE = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
    public final ConcurrentHashMap pending = new ConcurrentHashMap();
    public final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(MAX_POOL_SIZE);
}
