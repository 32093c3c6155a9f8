/*
 * Loads ads for one SDK instance and passes the result to every registered callback. getInstance
 * keeps one loader per instance ident in a static map. load asks ServerClient for a VastAdResponse
 * from the URL stored in Settings, and on the main thread turns a valid response into an
 * AudioBannerAd, which is prepared before onAdReady is called. Empty responses only send a no-ad
 * event, while network, parsing, integrity and construction failures reach onAdLoadFailed.
 */
package ru.telvetro.sdk.loader;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import ru.telvetro.sdk.DigitalBoxSdk;
import ru.telvetro.sdk.SdkService;
import ru.telvetro.sdk.ad.AudioBannerAd;
import ru.telvetro.sdk.loader.model.VastAdResponse;
import ru.telvetro.sdk.request.AdRequest;
import ru.telvetro.sdk.settings.Settings;

public class AdLoader {
    private final String instanceIdent;
    private ArrayList<AdCallback> callbacks = new ArrayList<>();

    /**
     * Loaders by instance ident; nothing here ever removes an entry, so repeated calls with the
     * same ident return the same loader.
     */
    private static HashMap<String, AdLoader> loaders = new HashMap<>();

    public interface AdCallback {

        public void onAdLoadFailed(Exception ex);

        public void onAdReady(AdRequest adRequest, AudioBannerAd ad);
    }

    public static AdLoader getInstance(String instanceIdent) {
        AdLoader loader = loaders.get(instanceIdent);
        if (loader == null) {
            loader = new AdLoader(instanceIdent);
            loaders.put(instanceIdent, loader);
        }
        return loader;
    }

    private AdLoader(String instanceIdent) {
        this.instanceIdent = instanceIdent;
    }

    public void load(final AdRequest request) {
        Context ctx = DigitalBoxSdk.getContext();
        final String path = Settings.getDigitalBoxUrl(ctx, instanceIdent);
        ServerClient.getInstance().loadAd(ctx, path, request, new ServerClient.ParamRunnable<VastAdResponse>() {
            @Override
            public void run(final VastAdResponse response) {
                // An empty response is reported only as an event, and no callback is notified for
                // it.
                if (response.empty) {
                    SdkService.sendEvent(instanceIdent, "ru.telvetro.sdk.event.no.ad.available");
                } else if (response.checkIntegrity()) {
                    // Building the AudioBannerAd can throw IOException, which is turned into a
                    // load failure for the callbacks.
                    try {
                        final AudioBannerAd ad = new AudioBannerAd(instanceIdent, response);
                        reportSuccess(request, ad);
                    } catch (IOException e) {
                        Log.e("load", "Failed load ad", e);
                        e.printStackTrace();
                        reportFail(e);
                    }
                } else {
                    Log.e("load", "Check integrity failed");
                    reportFail(new Exception("Check integrity failed"));
                }
            }
        }, new ServerClient.FailRunnable() {
            @Override
            public void run(Exception param) {
                reportFail(param);
            }
        });
    }

    private void reportFail(Exception e) {
        for (AdLoader.AdCallback callback : callbacks) {
            callback.onAdLoadFailed(e);
        }
    }

    /**
     * Callbacks fire only after prepare() calls back, and the list is read at that moment, so
     * callbacks added or removed in the meantime are included or left out.
     */
    private void reportSuccess(final AdRequest request, final AudioBannerAd ad) {
        ad.prepare(new Runnable() {
            @Override
            public void run() {
                for (AdCallback callback : callbacks) {
                    callback.onAdReady(request, ad);
                }
            }
        });
    }

    public void addCallback(AdCallback callback) {
        // A callback already in the list is not added twice, so each one hears once per outcome.
        if (!callbacks.contains(callback))
        callbacks.add(callback);
    }

    public void removeCallback(AdCallback callback) {
        callbacks.remove(callback);
    }
}
