/*
 * Holds the current ad for one instance identifier, carries out playback commands on it and
 * reports the results as events through the matching DigitalBoxSdk instance. It registers with
 * that identifier's AdLoader on construction. releaseHandler must be called to unregister, cancel
 * pending timers and destroy the ad. When a usable ad arrives it publishes the ad info, sends
 * EVENT_AD_LOADED and schedules an expiry check, and playing the ad cancels that check.
 */
package ru.telvetro.sdk;

import android.os.Handler;
import android.os.Looper;

import ru.telvetro.sdk.ad.AudioBannerAd;
import ru.telvetro.sdk.loader.AdLoader;
import ru.telvetro.sdk.request.AdRequest;

public class InstanceHandler implements AdLoader.AdCallback {
    private AudioBannerAd ad;
    private AdLoader adLoader;
    private final String instanceIdent;
    /**
     * Bound to the main looper, so the expiry check runs on the main thread whichever thread
     * posted it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs after the instance's expiring timeout. If the instance no longer reports the ad loaded,
     * or the ad is neither playing nor paused, the cache is deleted, an error is reported and
     * EVENT_AD_EXPIRED is raised.
     */
    private Runnable expiringRunnable = new Runnable() {
        @Override
        public void run() {
            if (ad != null) {
                DigitalBoxSdk instance = DigitalBoxSdk.getInstance(instanceIdent);
                if (!instance.isLoaded() || (!instance.isPlaying() && !instance.isPaused())) {
                    ad.deleteCache();
                    ad.sendErrorEvent();
                    sendEvent(DigitalBoxSdk.EVENT_AD_EXPIRED);
                }
            }
        }
    };

    protected InstanceHandler(String instanceIdent) {
        this.instanceIdent = instanceIdent;
        this.adLoader = AdLoader.getInstance(instanceIdent);
        this.adLoader.addCallback(this);
    }

    protected void releaseHandler() {
        this.adLoader.removeCallback(this);
        this.handler.removeCallbacksAndMessages(null);
        if (this.ad != null) {
            this.ad.destroy();
        }
    }

    protected void handleLoad(AdRequest adRequest) {
        adLoader.load(adRequest);
    }

    protected void handlePlay() {
        if (ad != null) {
            ad.play();
            // Once playback starts the pending expiry check is cancelled.
            handler.removeCallbacks(expiringRunnable);
        } else {
            sendEvent(DigitalBoxSdk.EVENT_NO_AD_AVAILABLE);
        }
    }

    protected void handlePause() {
        if (ad != null) {
            ad.pause();
            // Raising EVENT_AD_PAUSED here is what sets the instance's paused flag.
            sendEvent(DigitalBoxSdk.EVENT_AD_PAUSED);
        } else {
            sendEvent(DigitalBoxSdk.EVENT_NO_AD_AVAILABLE);
        }
    }

    protected void handleResume() {
        if (ad != null) {
            ad.play();
        } else {
            sendEvent(DigitalBoxSdk.EVENT_NO_AD_AVAILABLE);
        }
    }

    protected void handleClose() {
        if (ad != null) {
            ad.close();
            // EVENT_AD_STOPPED resets the instance's flags and adInfo; unlike skip, closing with
            // no ad raises nothing.
            sendEvent(DigitalBoxSdk.EVENT_AD_STOPPED);
        }
    }

    protected void handleSkip() {
        if (ad != null) {
            ad.skip();
            sendEvent(DigitalBoxSdk.EVENT_AD_STOPPED);
        } else {
            sendEvent(DigitalBoxSdk.EVENT_NO_AD_AVAILABLE);
        }
    }

    protected void handleClick() {
        if (ad != null) {
            ad.click();
        }
    }

    protected void handleResumeApp() {
        if (ad != null) {
            ad.onResumeApp();
        }
    }

    @Override
    public void onAdReady(AdRequest request, AudioBannerAd ad) {
        // The old expiry check is cancelled first so a replaced ad cannot be expired by an earlier
        // timer. The new ad is kept even when it has errors or is empty, but only a usable ad is
        // published and timed.
        handler.removeCallbacks(expiringRunnable);
        this.ad = ad;
        if (this.ad.hasErrors()) {
            sendEvent(DigitalBoxSdk.EVENT_AD_LOAD_ERROR);
        } else if (this.ad.isEmpty()) {
            sendEvent(DigitalBoxSdk.EVENT_NO_AD_AVAILABLE);
        } else {
            DigitalBoxSdk.getInstance(this.instanceIdent).setAdInfo(this.ad);
            sendEvent(DigitalBoxSdk.EVENT_AD_LOADED);
            // The timeout is in seconds, so the default 600 becomes a delay of 600000 ms.
            handler.postDelayed(expiringRunnable,
                    DigitalBoxSdk.getInstance(this.instanceIdent).getExpiringTimeoutSec() * 1000);
        }
    }

    @Override
    public void onAdLoadFailed(Exception exception) {
        sendEvent(DigitalBoxSdk.EVENT_AD_LOAD_ERROR);
    }

    private void sendEvent(String eventName) {
        DigitalBoxSdk.getInstance(this.instanceIdent).sendEvent(eventName);
    }
}
