/*
 * Estimates network bandwidth. It picks a starting estimate for the current network type from a
 * config map and registers a weakly held listener with a network-type observer. Bitrate updates go
 * out to registered listeners, each on its own handler. Six fixed five-step bitrate ladders are
 * built once in the static block and shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BandwidthMeter {
    public static final FixedList BITRATES_4400K;
    public static final FixedList BITRATES_1400K;
    public static final FixedList BITRATES_2100K;
    public static final FixedList BITRATES_2600K;
    public static final FixedList BITRATES_5700K;
    public static final FixedList BITRATES_2800K;
    public static BandwidthMeter instance;
    /**
     * Keys are network types and values are initial estimates as Long. Key 0 is the fallback entry
     * for types that have no entry of their own.
     */
    public final ConfigOptions config;
    public final SampleWindow slidingWindow;
    public final boolean enabled;
    public final Clock clock;
    public final ListenerList listeners;
    /**
     * sampleCount, sampleBytes and sampleElapsedMs are not touched by the shown methods.
     */
    public int sampleCount;
    public long sampleBytes;
    public long sampleElapsedMs;
    public int networkType;
    public long bitrateEstimate;
    public long initialEstimate;
    /**
     * Third argument of the last notifyBitrateChanged call that got through. It is compared on the
     * next call to drop repeated empty updates.
     */
    public long lastNotifiedBytes;
    public long lastBitrate;

    public BandwidthMeter(final Context context, final HashMap map) {
        this.config = ConfigOptions.copyOf(map);
        this.listeners = new ListenerList(0);
        this.slidingWindow = new SampleWindow(0);
        this.clock = Clock.DEFAULT;
        this.enabled = true;
        // Without a context there is no observer, so the network type stays 0 and the estimate
        // comes from the fallback entry.
        if (context != null) {
            final NetworkTypeObserver observer = NetworkTypeObserver.getInstance(context);
            final int networkType = observer.getNetworkType();
            this.networkType = networkType;
            this.initialEstimate = this.getInitialEstimate(networkType);
            final NetworkChangeListener listener = new NetworkChangeListener(this);
            final CopyOnWriteArrayList observers = (CopyOnWriteArrayList) observer.listeners;
            // Weak references whose listener has been collected are pruned first. Removing during
            // iteration is allowed here because a CopyOnWriteArrayList iterator walks a snapshot.
            final Iterator iterator = observers.iterator();
            while (iterator.hasNext()) {
                final Reference reference = (WeakReference) iterator.next();
                if (reference.get() == null) {
                    observers.remove(reference);
                }
            }
            // Only a weak reference is stored, so the observer does not keep the listener alive. A
            // DeferredCall with the observer and listener is then posted to the main handler
            // instead of being run inline.
            observers.add(new WeakReference(listener));
            ((Handler)observer.mainHandler).post(new DeferredCall(22, observer, listener));
        }
        else {
            final int networkType2 = 0;
            this.networkType = networkType2;
            this.initialEstimate = this.getInitialEstimate(networkType2);
        }
    }

    /**
     * Lookup order is the exact type, then type 0, then 1000000. Example: type 3 with a map of {0:
     * 500000} gives 500000, and an empty map gives 1000000.
     */
    public long getInitialEstimate(final int type) {
        final ConfigOptions config = this.config;
        Long estimate = (Long)config.get((Object)type);
        if (estimate == null) {
            estimate = (Long)config.get((Object)0);
        }
        if (estimate == null) {
            estimate = 1000000L;
        }
        return estimate;
    }

    public void notifyBitrateChanged(final int intervalMs, final long byteCount, final long lastNotifiedBytes) {
        // A call is dropped only when the interval and byte count are both zero and the third
        // value equals the last one sent. Example: (0, 0, 7) right after (0, 0, 7) is skipped, but
        // (0, 0, 8) is sent.
        if (intervalMs == 0 && byteCount == 0L && lastNotifiedBytes == this.lastNotifiedBytes) {
            return;
        }
        this.lastNotifiedBytes = lastNotifiedBytes;
        // Each entry that is not released gets its own ReplayTask, posted to that entry's handler.
        // Delivery is therefore asynchronous and happens on the listener's thread.
        final Iterator iterator = ((CopyOnWriteArrayList)this.listeners.entries).iterator();
        while (iterator.hasNext()) {
            final HandlerListener entry = (HandlerListener)iterator.next();
            if (!entry.released) {
                ((Handler)entry.handler).post((Runnable)new ReplayTask(entry, intervalMs, byteCount, lastNotifiedBytes, 1));
            }
        }
    }

    static {
        // Each ladder has five values in descending order, and each field name follows the
        // ladder's first value.
        BITRATES_4400K = ChunkFormat.of(4400000L, 3200000L, 2300000L, 1600000L, 810000L);
        BITRATES_1400K = ChunkFormat.of(1400000L, 990000L, 730000L, 510000L, 230000L);
        BITRATES_2100K = ChunkFormat.of(2100000L, 1400000L, 1000000L, 890000L, 640000L);
        BITRATES_2600K = ChunkFormat.of(2600000L, 1700000L, 1300000L, 1000000L, 700000L);
        BITRATES_5700K = ChunkFormat.of(5700000L, 3700000L, 2300000L, 1700000L, 990000L);
        BITRATES_2800K = ChunkFormat.of(2800000L, 1800000L, 1400000L, 1100000L, 870000L);
    }
}
