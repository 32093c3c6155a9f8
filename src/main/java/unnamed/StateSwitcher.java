/*
 * Applies a new network type to a BandwidthMeter while holding the meter's lock. The change is
 * ignored when a type is already set and the meter is disabled, or when the type is unchanged. For
 * any mode other than 0, 1 and 8, it loads that type's initial estimate, reports the time since
 * the last reset together with that estimate, and clears the sampling state.
 */
package unnamed;

import android.os.SystemClock;

public final class StateSwitcher {
    public final BandwidthMeter controller;


    public StateSwitcher( BandwidthMeter controller) {
        this.controller = controller;
    }


    public final void setMode(int mode) {
        synchronized (controller) {
            // While the type is still 0, a first type is accepted even when the meter is disabled.
            if (controller.networkType != 0) {
                if (!controller.enabled) {
                    return;
                }
            }
            if (controller.networkType != (mode)) {
                controller.networkType = (mode);
                // Modes 0, 1 and 8 leave the current estimate untouched.
                if (mode != 1 && mode != 0 && mode != 8) {
                    controller.initialEstimate = controller.getInitialEstimate(mode);
                    controller.clock.getClass();
                    long now = SystemClock.elapsedRealtime();
                    // sampleBytes holds the time of the last reset and is set to now below; a
                    // reset at 10,000 ms and a switch at 12,500 ms report 2,500, and with no
                    // samples 0 is reported.
                    int totalElapsedMs =
                            controller.sampleCount > 0 ? (int) (now - controller.sampleBytes) : 0;
                    controller.notifyBitrateChanged(totalElapsedMs, controller.sampleElapsedMs, controller.initialEstimate);
                    controller.sampleBytes = now;
                    controller.sampleElapsedMs = 0;
                    controller.lastBitrate = 0;
                    controller.bitrateEstimate = 0;
                    // The sliding window drops every sample and its total weight, and its sort
                    // order goes back to -1.
                    SlidingPercentile slidingWindow = controller.slidingWindow;
                    slidingWindow.samples.clear();
                    slidingWindow.currentSortOrder = -1;
                    slidingWindow.nextSampleIndex = 0;
                    slidingWindow.totalWeight = 0;
                }
            }
        }
    }
}
