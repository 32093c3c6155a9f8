/*
 * Single-method callback that receives a delay in milliseconds together with a TimeRange.
 */
package unnamed;

public interface ScheduledCallback {
    void schedule(long delayMs, TimeRange timeRange);
}
