/*
 * Holds a shared scheduled thread pool, a map keyed by AdsFormat, and a lock object.
 */
package unnamed;

import io.bidmachine.AdsFormat;

import java.util.EnumMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerHolder {

    /**
     * Clamps the pool size to 2..4: 8 cores gives min(7,4)=4, and 2 cores gives max(2,1)=2.
     */
    public static final int THREAD_COUNT = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(THREAD_COUNT);
    public final EnumMap formatMap = new EnumMap(AdsFormat.class);
    public final Object lock = new Object();

}
