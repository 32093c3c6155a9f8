/*
 * Defers delivering one int and two long values to a target, and kind decides how run delivers
 * them. Kinds 0 to 3 cast the target to a relay, take its analytics collector, choose a session
 * and send an event whose task carries the three values. The other kinds cast the target to a
 * listener type and hand the values over directly. All fields are final, so running the task again
 * repeats the same delivery.
 */
package unnamed;

public final class ReplayTask implements Runnable {
    /**
     * Values 0 to 6 select a named case, and any other value, negatives included, takes the
     * default cast. A target of the wrong type for its kind throws ClassCastException inside run.
     */
    public final int kind;
    public final Object target;
    public final int endPosition;
    public final long startPosition;
    public final long duration;

    public ReplayTask(Object target, int endPosition, long startPosition, long duration, int kind) {
        this.kind = kind;
        this.target = target;
        this.endPosition = endPosition;
        this.startPosition = startPosition;
        this.duration = duration;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // These locals stay null and are what sessionFor receives when the period queue is empty.
        PeriodId periodId = null;
        CompatPeriodId compatPeriodId = null;
        LegacyPeriodId legacyPeriodId = null;
        Object target = this.target;
        switch (kind) {
            case 0: {
                PlayerInternals owner = ((PlayerBandwidthRelay) target).owner;
                String deviceName = DeviceInfo.name;
                AnalyticsCollector collector = owner.player.analyticsCollector;
                // Case 0 does not consult the period queue. It uses the collector's reading
                // session and event id 1011, and builds a SessionEventTask with final argument 1.
                AnalyticsSession session = collector.readingSession();
                collector.sendEvent(session, 1011, new SessionEventTask(session, this.endPosition, this.startPosition, this.duration, 1));
                return;
            }
            case 1: {
                LegacyAnalyticsCollector collector = ((LegacyBandwidthRelay) target).collector;
                PeriodQueue queue = collector.periodQueue;
                // Cases 1 to 3 choose the session for the last period in the queue, or pass null
                // when the queue is empty. All three send event id 1006.
                LegacyAnalyticsSession session = collector.sessionFor(!((PeriodList) queue.periods).isEmpty()
                        ? (LegacyPeriodId) CollectionHelpers.last((PeriodList) queue.periods) : legacyPeriodId);
                // The legacy and compat cases both build a PeriodEventTask, and their final
                // arguments differ: 0 here and 1 in case 2.
                collector.sendEvent(session, 1006, new PeriodEventTask(session, this.endPosition, this.startPosition, this.duration, 0));
                return;
            }
            case 2: {
                CompatAnalyticsCollector collector = ((CompatBandwidthRelay) target).collector;
                PeriodQueue queue = collector.periodQueue;
                CompatAnalyticsSession session = collector.sessionFor(!((PeriodList) queue.periods).isEmpty()
                        ? (CompatPeriodId) CollectionHelpers.last((PeriodList) queue.periods) : compatPeriodId);
                collector.sendEvent(session, 1006, new PeriodEventTask(session, this.endPosition, this.startPosition, this.duration, 1));
                return;
            }
            case 3: {
                AnalyticsCollector collector = ((BandwidthRelay) target).collector;
                PeriodQueue queue = collector.periodQueue;
                AnalyticsSession session = collector.sessionFor(!((PeriodList) queue.periods).isEmpty()
                        ? (PeriodId) CollectionHelpers.last((PeriodList) queue.periods) : periodId);
                // Unlike case 0, this case builds a SessionEventTask with final argument 0 and
                // takes its session from the period queue.
                collector.sendEvent(session, 1006, new SessionEventTask(session, this.endPosition, this.startPosition, this.duration, 0));
                return;
            }
            case 4: {
                yads.bn listener = (yads.bn) target;
                long startPosition = this.startPosition;
                long duration = this.duration;
                // Cases 4 onward only cast the target and pass endPosition, startPosition and
                // duration through in that order without changing them.
                yads.cn.a(listener, this.endPosition, startPosition, duration);
                return;
            }
            case 5: {
                com.maticoo.sdk.video.exo.upstream.d listener = (com.maticoo.sdk.video.exo.upstream.d) target;
                long startPosition = this.startPosition;
                long duration = this.duration;
                com.maticoo.sdk.video.exo.upstream.e.a(listener, this.endPosition, startPosition, duration);
                return;
            }
            case 6: {
                com.maticoo.sdk.video.exo.audio.w listener = (com.maticoo.sdk.video.exo.audio.w) target;
                long startPosition = this.startPosition;
                long duration = this.duration;
                listener.a(this.endPosition, startPosition, duration);
                return;
            }
            default: {
                yads.wl listener = (yads.wl) target;
                long startPosition = this.startPosition;
                long duration = this.duration;
                listener.a(this.endPosition, startPosition, duration);
                return;
            }
        }
    }
}
