/*
 * Stand-in for HttpAgent (com.studioidan.httpagent, published only on JitPack, which this build cannot
 * reach): only the members that the app calls. A GET fetches the URL on a background thread and hands
 * the parsed JSON object to the callback on the main thread; a POST sends its query parameters as a form.
 */
package com.studioidan.httpagent;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class HttpAgent {
    private final String method;
    private final String url;
    private final StringBuilder query = new StringBuilder();

    private HttpAgent(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public static HttpAgent get(String url) {
        return new HttpAgent("GET", url);
    }

    public static HttpAgent post(String url) {
        return new HttpAgent("POST", url);
    }

    /** Name and value pairs: {@code queryParams("a", "1", "b", "2")}. */
    public HttpAgent queryParams(String... pairs) {
        try {
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                if (query.length() > 0) query.append('&');
                query.append(URLEncoder.encode(pairs[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public void goJson(final JsonCallback callback) {
        run(new Result() {
            @Override
            public void done(boolean success, String body) {
                JSONObject json = null;
                if (success) {
                    try {
                        json = new JSONObject(body);
                    } catch (Exception e) {
                        success = false;
                    }
                }
                callback.onDone(success, json);
            }
        });
    }

    public void go(final SuccessCallback callback) {
        run(new Result() {
            @Override
            public void done(boolean success, String body) {
                callback.onDone(success);
            }
        });
    }

    private interface Result {
        void done(boolean success, String body);
    }

    private void run(final Result result) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                String body = null;
                try {
                    String target = "GET".equals(method) && query.length() > 0 ? url + (url.contains("?") ? "&" : "?") + query : url;
                    HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
                    c.setRequestMethod(method);
                    if ("POST".equals(method)) {
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        try (OutputStream os = c.getOutputStream()) {
                            os.write(query.toString().getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    ok = c.getResponseCode() / 100 == 2;
                    try (InputStream in = ok ? c.getInputStream() : c.getErrorStream()) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buf = new byte[8192];
                        for (int n; in != null && (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
                        body = bytes.toString("UTF-8");
                    }
                } catch (Exception e) {
                    ok = false;
                }
                final boolean success = ok;
                final String text = body;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        result.done(success, text);
                    }
                });
            }
        }).start();
    }
}
