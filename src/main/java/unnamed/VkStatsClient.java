/*
 * Builds one HTTP client at construction and uses it to post form-encoded statistics to the VK
 * API. The client gets certificate pins read from a raw resource, three 60-second timeouts and two
 * interceptors added in order: logging first, then a context interceptor. buildPostRequest
 * combines a base URL, query parameters and a slash-separated path into a POST call.
 * sendAnonymousStatEvents fills in the form fields and returns that call.
 */
package unnamed;

import com.evroren.recradio.App;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class VkStatsClient {
    public final HttpClient client;

    public VkStatsClient(App app) {
        HttpClientBuilder clientBuilder = new HttpClientBuilder();
        // Certificate pins are applied only when the app is not debuggable.
        if ((app.getApplicationInfo().flags & 2) == 0) {
            ArrayList addedPins = new ArrayList();
            InputStream pinStream = app.getResources().openRawResource(R.raw.pins);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(pinStream);
            Charset charset = TextCharsets.DEFAULT;
            InputStreamReader inputStreamReader = new InputStreamReader(bufferedInputStream, charset);
            ArrayList pinLines = new ArrayList();
            // Each line of the pins resource is collected in order, and the next loop turns a line
            // such as "abc" into "sha256/abc".
            ReaderUtil.forEachLine(inputStreamReader, new ListAppender(pinLines, 1));
            ArrayList addPin = new ArrayList(CollectionUtils.sizeOrDefault(pinLines, 10));
            for (Object obj : pinLines) {
                addPin.add("sha256/" + (String) obj);
            }
            for (Object obj2 : addPin) {
                String addPin2 = (String) obj2;
                addedPins.add(new Pin(addPin2));
            }
            PinSet pinSet = new PinSet(CollectionOps.toSet(addedPins), null);
            // Installing a pinner that differs from the current one clears routeCache before the
            // new pinner is set.
            if (!pinSet.equals(clientBuilder.pinner)) {
                clientBuilder.routeCache = null;
            }
            clientBuilder.pinner = pinSet;
        }
        // All three timeouts are set to 60 seconds, the read and write ones through checkDuration.
        clientBuilder.setTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.readTimeout = HttpUtil.checkDuration(60L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout = HttpUtil.checkDuration(60L, TimeUnit.SECONDS);
        HttpLogger logger = new HttpLogger(0);
        LoggingInterceptor interceptor = new LoggingInterceptor(logger);
        interceptor.level = 4;
        clientBuilder.interceptors.add(interceptor);
        // The holder carries the app context and three LazyValue slots, each with its own
        // LazyInitializer index, and is passed to the context interceptor added after the logging
        // one.
        ContextHolder contextHolder = new ContextHolder();
        contextHolder.context = app;
        contextHolder.primary = new LazyValue(new LazyInitializer(contextHolder, 0));
        contextHolder.secondary = new LazyValue(new LazyInitializer(contextHolder, 1));
        contextHolder.tertiary = new LazyValue(new LazyInitializer(contextHolder, 2));
        clientBuilder.interceptors.add(new ContextInterceptor(contextHolder, 3));
        this.client = new HttpClient(clientBuilder);
    }

    public final HttpCall buildPostRequest(String str, String str2, RequestContent body, Map parameters) {
        UrlBuilder urlBuilder = new UrlBuilder();
        // The base string is parsed with no base URL, then rebuilt so that query parameters and
        // path segments are added on top of it.
        urlBuilder.parse(null, str);
        UrlBuilder queryBuilder = urlBuilder.build().newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) parameters.entrySet()) {
            queryBuilder.addQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        int i = 0;
        while (true) {
            // The path is split on either '/' or '\'. For "method/x": the first pass appends
            // "method" with a trailing slash, and the second appends "x" without one. i then
            // reaches 9, which is past the length of 8, so the URL is built. An empty path appends
            // one empty segment and stops.
            int segmentEnd = HttpUtil.delimiterOffset(str2, "/\\", i, str2.length());
            queryBuilder.appendPathSegments(str2, i, segmentEnd, segmentEnd < str2.length(), false);
            i = segmentEnd + 1;
            if (i > str2.length()) {
                ParsedUrl url = queryBuilder.build();
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.url = url;
                requestBuilder.method("POST", body);
                // The call is constructed and returned here, not executed.
                return new HttpCall(this.client, requestBuilder.build(), false);
            }
        }
    }

    public final HttpCall sendAnonymousStatEvents(String clientId, String clientSecret, JSONArray events) {
        // The form carries the API version, the client id and secret, an SDK version and the
        // events serialized as JSON text. No query parameters are added, because an empty map is
        // passed.
        FormBuilder formBuilder = new FormBuilder(0);
        formBuilder.add("v", "5.220");
        formBuilder.add("client_id", clientId);
        formBuilder.add("client_secret", clientSecret);
        formBuilder.add("sak_version", "2.2.1");
        String string = events.toString();
        formBuilder.add("events", string);
        return buildPostRequest("https://api.vk.com", "method/statEvents.addVKIDAnonymously", formBuilder.build(), NoEntriesMap.INSTANCE);
    }
}
