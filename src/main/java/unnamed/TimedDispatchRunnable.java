/*
 * Runs a timestamped task chosen by kind: kind 0 passes timestampMs to Pl.a, and any other kind
 * runs a guarded request whose JSON answer updates a shared config. The second path does nothing
 * when ErrorReporter lists e0 as disabled. Any Throwable inside it goes to ErrorReporter.report
 * instead of out of run.
 */
package unnamed;

import android.os.Bundle;

import com.inmobi.media.Pl;

import org.json.JSONObject;

public final class TimedDispatchRunnable implements Runnable {
    public final long timestampMs;
    public final int kind;

    public TimedDispatchRunnable(long timestampMs, int kind) {
        this.kind = kind;
        this.timestampMs = timestampMs;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> Pl.a(timestampMs);
            default -> {
                long timestamp = timestampMs;
                if (!ErrorReporter.disabledTypes.contains(com.facebook.e0.class)) {
                    try {
                        if (com.facebook.e0.f.a()) {
                            com.facebook.internal.z settings = com.facebook.internal.b0.k(com.facebook.s.b(), false);
                            if (settings != null && settings.g) {
                                com.facebook.internal.c idInfo = com.facebook.internal.i.c(com.facebook.s.a());
                                String advertiserID;
                                // Both a null idInfo and a null value from its a() leave no
                                // advertiser ID, and that skips the request entirely.
                                if (idInfo == null || idInfo.a() == null) {
                                    advertiserID = null;
                                }
                                else {
                                    advertiserID = idInfo.a();
                                }
                                if (advertiserID != null) {
                                    Bundle parameters = new Bundle();
                                    parameters.putString("advertiser_id", advertiserID);
                                    parameters.putString("fields", "auto_event_setup_enabled");
                                    String graphPath = com.facebook.x.j;
                                    com.facebook.x request = com.facebook.appevents.m.n(null, "app", null);
                                    request.d = parameters;
                                    // c() is called on the running thread and its result is read
                                    // at once, so run waits until it returns.
                                    var response = request.c();
                                    JSONObject responseJSON = response.b;
                                    if (responseJSON != null) {
                                        com.facebook.d0 config = com.facebook.e0.g;
                                        // A missing key counts as false; the timestamp captured at
                                        // construction is stored alongside it before config goes
                                        // to j.
                                        config.c = responseJSON.optBoolean("auto_event_setup_enabled", false);
                                        config.d = timestamp;
                                        com.facebook.e0.a.j(config);
                                    }
                                }
                            }
                        }
                        // Reached whenever no exception occurs, even when the request was skipped.
                        // A throw jumps to the report and leaves c unchanged.
                        com.facebook.e0.c.set(false);
                    } catch (Throwable ex) {
                        ErrorReporter.report(com.facebook.e0.class, ex);
                    }
                }
            }
        }
    }
}
