// Stand-in for the ExoMedia library (not served): its HTTP source. Response header names are looked up
// without regard to case, as Android's HttpURLConnection does (the JVM's keeps the server's spelling,
// and ExoPlayer asks for the lower-case ICY names).
package com.devbrackets.android.exomedia.core;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HeaderCaseDataSource implements DataSource {
    private final DataSource http = new DefaultHttpDataSource.Factory().createDataSource();

    @Override
    public void addTransferListener(@NonNull TransferListener transferListener) {
        http.addTransferListener(transferListener);
    }

    @Override
    public long open(@NonNull DataSpec dataSpec) throws IOException {
        return http.open(dataSpec);
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
        return http.read(buffer, offset, length);
    }

    @Nullable
    @Override
    public Uri getUri() {
        return http.getUri();
    }

    @NonNull
    @Override
    public Map<String, List<String>> getResponseHeaders() {
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.putAll(http.getResponseHeaders());
        return headers;
    }

    @Override
    public void close() throws IOException {
        http.close();
    }
}
