/*
 * Event source that, when subscribed, starts EventTracker with the stored context, start time and
 * adapter. Both the stored sink and the new subscriber receive events.
 */
package unnamed;

import android.content.Context;

public final class EventForwarder2 implements EventSource {
    public final Context context;
    public final long startTime;
    public final DelegateAdapter adapter;
    public final EventSink sink;

    public EventForwarder2(Context context, long j, DelegateAdapter delegateAdapter, EventSink eventSink) {
        this.context = context;
        this.startTime = j;
        this.adapter = delegateAdapter;
        this.sink = eventSink;
    }

    @Override
    public final void subscribe(EventSink eventSink) {
        Context context = this.context;
        long j = this.startTime;
        DelegateAdapter adapter = this.adapter;
        EventSink sink = this.sink;
        // If EventTracker's class has been disabled in CrashGuard, subscribing does nothing.
        if (CrashGuard.disabledClasses.contains(EventTracker.class)) {
            return;
        }
        // Any Throwable from tracking is handed to CrashGuard instead of escaping, so subscribe
        // never throws. The list holds the stored sink first, then the subscriber.
        try {
            EventTracker.trackDefault(EventTracker.INSTANCE, context, j, adapter, ArrayLists.listOf(new EventSink[]{sink, eventSink}), 16);
        } catch (Throwable th) {
            CrashGuard.handleThrowable(EventTracker.class, th);
        }
    }
}
