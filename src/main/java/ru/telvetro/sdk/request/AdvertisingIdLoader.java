/*
 * Fetches the Google advertising ID on a background thread and hands it to a Callback on the main
 * thread through onPostExecute.
 */
package ru.telvetro.sdk.request;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdLoader extends AsyncTask<Context, Void, String> {
    public interface Callback {
        void onCompleted(String adId);
    }

    private final Callback callback;

    public AdvertisingIdLoader(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Context... context) {
        try {
            // Only the first Context is used; any exception is printed and turned into a null
            // result.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context[0]);
            String adId = null;
            if (adInfo != null) {
                adId = adInfo.getId();
            }

            return adId;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(String adId) {
        // Also called with null when the lookup failed, so the callback must accept null.
        callback.onCompleted(adId);
    }
}
