/*
 * Sends the SDK's HTTP traffic through one shared OkHttp client: ad requests, tracking events and
 * retries of events that failed earlier. loadAd rebuilds the ad URL with the request's identifiers
 * and location, parses the body into a VastAdResponse off the main thread, and posts either
 * outcome to the main looper. sendEvent fires a request and stores its URL in RequestPool when the
 * network call fails. resendEvents replays those stored URLs in a background task and deletes each
 * one that gets a response.
 */
package ru.telvetro.sdk.loader;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import ru.telvetro.sdk.DigitalBoxSdk;
import ru.telvetro.sdk.loader.model.RequestPool;
import ru.telvetro.sdk.loader.model.VastAdResponse;
import ru.telvetro.sdk.request.AdRequest;
import ru.telvetro.sdk.utils.GeoHelper;

public class ServerClient {
    /**
     * The handler is bound to the main looper so callers receive results there rather than on
     * OkHttp's worker threads.
     */
    private Handler handler;
    private static ServerClient instance = null;
    private OkHttpClient client = null;

    public interface ParamRunnable<T> {
        void run(T param);
    }

    public interface FailRunnable extends ParamRunnable<Exception> {
    }

    /**
     * Created lazily on first use, so every caller shares one client and its cookie store.
     */
    public static ServerClient getInstance() {
        if (instance == null)
            instance = new ServerClient();
        return instance;
    }

    private ServerClient() {
        handler = new Handler(Looper.getMainLooper());
        client = new OkHttpClient();
        initClient();
    }

    public void loadAd(Context context, String url, AdRequest adRequest, final ParamRunnable<VastAdResponse> successRunnable, final FailRunnable failRunnable) {
        // Removes each parameter name together with its equals sign from the configured URL and
        // collapses doubled ampersands, e.g. a query of x=1&os=&dl= becomes x=1&, before the
        // parameters are appended below.
        StringBuilder sb = new StringBuilder(
                url.replace("android_id=", "").replace("advertising_id=", "").replace("device_id=", "")
                        .replace("os=", "").replace("sdk.version=", "")
                        .replace("eid1=", "").replace("eid2=", "").replace("dl=", "")
                        .replace("&&", "&")
        );

        // eid1 is always sent; eid2, dl and the three device ids are added only when they are
        // non-empty.
        sb.append("&eid1=").append(URLEncoder.encode(adRequest.getContentSource()));
        String contentSourceDetail = adRequest.getContentSourceDetail();
        if (!TextUtils.isEmpty(contentSourceDetail))
            sb.append("&eid2=").append(URLEncoder.encode(contentSourceDetail));
        String referrer = adRequest.getReferrer();
        if (!TextUtils.isEmpty(referrer))
            sb.append("&dl=").append(URLEncoder.encode(referrer));

        String androidId = adRequest.getAndroidId();
        if (!TextUtils.isEmpty(androidId)) {
            sb.append("&android_id=").append(URLEncoder.encode(androidId));
        }

        String advertisingId = adRequest.getAdvertisingId();
        if (!TextUtils.isEmpty(advertisingId)) {
            sb.append("&advertising_id=").append(URLEncoder.encode(advertisingId));
        }

        String deviceId = adRequest.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            sb.append("&device_id=").append(URLEncoder.encode(deviceId));
        }

        // The OS name and SDK version are fixed constants.
        sb.append("&os=").append("Android");
        sb.append("&sdk.version=").append(19);

        GeoHelper geoHelper = new GeoHelper(context);
        // Locale.US keeps a dot as the decimal separator whatever the device locale, with six
        // decimals, e.g. 55.751244.
        if (geoHelper.hasCoordinates())
            sb.append(String.format(Locale.US, "&lat=%.6f", geoHelper.latitude()))
                    .append(String.format(Locale.US, "&lng=%.6f", geoHelper.longitude()));

        Request request = new Request.Builder()
                .url(sb.toString())
                .build();

        // enqueue runs its callbacks on an OkHttp worker thread, so both outcomes are posted to
        // the main handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.e("loadAd", "Failed loading ad", e);
                reportFail(failRunnable, e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // Any failure in reading or parsing the body, including one from the
                    // VastAdResponse constructor, goes to failRunnable instead of successRunnable.
                    final VastAdResponse vastResponse = new VastAdResponse(response.body().string());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            successRunnable.run(vastResponse);
                        }
                    });
                    Log.d("loadAd", "Loading ad completed");
                } catch (Exception ex) {
                    Log.e("loadAd", "Failed loading ad", ex);
                    reportFail(failRunnable, ex);
                }
            }
        });
    }

    public void sendEvent(final String eventKey, final String eventUrl) {
        Request request = new Request.Builder().url(eventUrl).build();
        // Fire-and-forget: any HTTP response, whatever its status, counts as delivered, and only a
        // network failure queues the URL for resendEvents.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.e("events/sendEvent", String.format("event [%s]: Failed send event %s", eventKey, eventUrl), e);
                //add to pool
                try {
                    RequestPool pool = new RequestPool(DigitalBoxSdk.getContext());
                    // The URL is stored with the current time, and an error while storing drops
                    // the event.
                    pool.add(System.currentTimeMillis(), eventUrl);
                } catch (Exception ex) {
                    // nothing todo
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                Log.d("events/sendEvent", String.format("event [%s]: Event sent %s", eventKey, eventUrl));
                // Closing the body releases the connection back to the client's pool.
                response.body().close();
            }
        });
    }

    private void initClient() {
        // Replaces the client built in the constructor; it follows redirects, including those
        // between http and https, and retries connection failures.
        client = new OkHttpClient();
        client.setFollowRedirects(true);
        client.setRetryOnConnectionFailure(true);
        client.setFollowSslRedirects(true);

        CookieManager cm = new CookieManager();
        // An in-memory CookieManager that accepts every cookie sends cookies set by one response
        // along with later requests from this client.
        cm.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        client.setCookieHandler(cm);
    }

    public void resendEvents() {
        new ResendEventsTask().execute();
    }

    private class ResendEventsTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            try {
                // Any error other than a send failure, such as one from opening the pool, ends the
                // whole run silently.
                RequestPool pool = new RequestPool(DigitalBoxSdk.getContext());
                // Each record is sent synchronously on the task's background thread and deleted
                // only after a response; a record whose send throws IOException stays for a later
                // run.
                List<RequestPool.Item> records = pool.selectActualRecords();
                for (RequestPool.Item record : records) {
                    Request request = new Request.Builder().url(record.url).build();
                    try {
                        client.newCall(request).execute().body().close();
                        pool.delete(record.id);
                        Log.d("events/resendEvent", "Event sent " + record.url);
                    } catch (IOException e) {
                        Log.e("events/resendEvent", "Event send failed", e);
                    }
                }
            } catch (Exception ex) {
                //nothing todo, just ignore it
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

        }
    }

    /**
     * Posts the failure to the main looper so failRunnable runs on the same thread as
     * successRunnable.
     */
    private void reportFail(final FailRunnable runnable, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                runnable.run(e);
            }
        });
    }
}
