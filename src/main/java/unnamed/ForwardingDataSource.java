/*
 * Wraps another MediaDataSource and passes each call through, while keeping the uri of the last
 * open and a running count of bytes read.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class ForwardingDataSource implements MediaDataSource {
    public final MediaDataSource dataSource;
    /**
     * Set to the request uri when open starts, then replaced by the inner source's uri when that
     * is non-null.
     */
    public Uri uri;
    /**
     * Sum of all successful read lengths since construction; neither open nor close resets it.
     */
    public long bytesRead;

    public ForwardingDataSource(MediaDataSource dataSource) {
        dataSource.getClass();
        this.dataSource = dataSource;
        this.uri = Uri.EMPTY;
        Collections.emptyMap();
    }

    @Override
    public final long open(final DataRequest spec) throws DataSourceException, ParserException, UnsupportedEncodingException {
        MediaDataSource dataSource = this.dataSource;
        this.uri = spec.uri;
        Collections.emptyMap();
        // The finally block updates uri even when the inner open throws, so after a failed open it
        // holds whatever the inner source reports.
        try {
            return dataSource.open(spec);
        } finally {
            Uri newUri = dataSource.getUri();
            if (newUri != null) {
                uri = newUri;
            }
            dataSource.getResponseHeaders();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        int bytesRead = this.dataSource.read(buffer, offset, length);
        // End of input (-1) is not added: reads of 100 and 50 bytes followed by -1 leave bytesRead
        // at 150.
        if (bytesRead != -1) {
            this.bytesRead = this.bytesRead + bytesRead;
        }
        return bytesRead;
    }

    @Override
    public final void addTransferObserver(TransferObserver listener) {
        // getClass() throws NullPointerException for a null listener before it reaches the inner
        // source.
        listener.getClass();
        this.dataSource.addTransferObserver(listener);
    }

    @Override
    public final Uri getUri() {
        // Returns the inner source's current uri, not the stored uri field.
        return this.dataSource.getUri();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.dataSource.getResponseHeaders();
    }

    @Override
    public final void close() throws RawResourceDataSource$RawResourceDataSourceException, HttpDataSource$HttpDataSourceException, FileDataSource$FileDataSourceException, ContentDataSource$ContentDataSourceException, AssetDataSource$AssetDataSourceException {
        this.dataSource.close();
    }
}
