/*
 * Defers one of several analytics calls as a Runnable: each constructor stores its arguments in
 * four shared fields plus a kind code, and run casts them back and makes the matching static call
 * with the stored time.
 */
package unnamed;

import com.tiktok.TikTokBusinessSdk;
import com.tiktok.appevents.TTAppEventLogger;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable2 implements Runnable {
    public final int type;
    public final Object subject;
    public final Object detail;
    public final Object payload;
    public final long time;

    /**
     * The flag goes in payload and the callback in detail, matching the casts in case 1.
     */
    public TaskRunnable2(TTAppEventLogger logger, AtomicBoolean initialized, TikTokBusinessSdk.TTInitCallback callback, long time) {
        this.type = 1;
        this.subject = logger;
        this.payload = initialized;
        this.detail = callback;
        this.time = time;
    }

    /**
     * The caller's type picks the i0 call: 2 needs a Map value for i0.f, and any other code needs
     * a String value for i0.i; otherwise run throws ClassCastException.
     */
    public TaskRunnable2(com.my.tracker.obfuscated.i0 tracker, String name, Object value, long time, int type) {
        this.type = type;
        this.subject = tracker;
        this.detail = name;
        this.payload = value;
        this.time = time;
    }

    /**
     * The detail field gets the text and payload gets the metric data; run reads them back from
     * those same slots.
     */
    public TaskRunnable2(Sdk.SDKMetric.SDKMetricType metricType, long time, com.vungle.ads.internal.util.s metricData, String text) {
        this.type = 0;
        this.subject = metricType;
        this.time = time;
        this.payload = metricData;
        this.detail = text;
    }

    @Override
    public final void run() {
        int kind = this.type;
        long time = this.time;
        Object payload = this.payload;
        Object detail = this.detail;
        Object subject = this.subject;
        switch (kind) {
            case 0:
                AnalyticsClient.b((Sdk.SDKMetric.SDKMetricType) subject, time, (com.vungle.ads.internal.util.s) payload, (String) detail);
                return;
            case 1:
                TTAppEventLogger.b((TTAppEventLogger) subject, (AtomicBoolean) payload, (TikTokBusinessSdk.TTInitCallback) detail, time);
                return;
            case 2:
                com.my.tracker.obfuscated.i0.f((com.my.tracker.obfuscated.i0) subject, (String) detail, (Map) payload, time);
                return;
            // Every type other than 0, 1 and 2 lands here.
            default:
                com.my.tracker.obfuscated.i0.i((com.my.tracker.obfuscated.i0) subject, (String) detail, (String) payload, time);
                return;
        }
    }
}
