/*
 * Presents one of three byte sources as a java.io.InputStream. The constructor used fixes
 * sourceType, and every read and close casts source and dataSpec back according to that code. The
 * source is opened with its spec lazily, on the first read rather than at construction, and the
 * opened flag keeps later reads from reopening it. The closed flag turns repeat close calls into
 * no-ops once a close has completed and makes any later read fail its state check.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * An {@link InputStream} that reads from a wrapped source, opening it on the first read.
 */
public final class DataSourceInputStream extends InputStream {
    public final int sourceType; // 0 = AssetSource, 1 = ContentSource, 2 = FileSource
    /**
     * Held as Object and cast per sourceType, so its class must match the code set by the
     * constructor.
     */
    public final Object source;
    public final Object dataSpec;
    /**
     * Reused by the no-argument read so that a one-byte read allocates nothing per call.
     */
    public final byte[] singleByte;
    /**
     * Set only after open returns, so if open throws, the next read tries opening again.
     */
    public boolean opened;
    public boolean closed;

    public DataSourceInputStream(AssetSource source, AssetSpec dataSpec) {
        this.sourceType = 0;
        this.source = source;
        this.dataSpec = dataSpec;
        this.opened = false;
        this.closed = false;
        this.singleByte = new byte[1];
    }

    public DataSourceInputStream(ContentSource source, ContentSpec dataSpec) {
        this.sourceType = 1;
        this.source = source;
        this.dataSpec = dataSpec;
        this.opened = false;
        this.closed = false;
        this.singleByte = new byte[1];
    }

    public DataSourceInputStream(FileSource source, FileSpec dataSpec) {
        this.sourceType = 2;
        this.source = source;
        this.dataSpec = dataSpec;
        this.opened = false;
        this.closed = false;
        this.singleByte = new byte[1];
    }

    /**
     * Opens the wrapped source if it is not already opened.
     */
    public void openSource() {
        // Only reads of types 0 and 1 come through here; the file type opens itself inside read.
        switch (sourceType) {
            case 0:
                if (!opened) {
                    ((AssetSource) source).open((AssetSpec) dataSpec);
                    opened = true;
                }
                break;
            default:
                if (!opened) {
                    ((ContentSource) source).open((ContentSpec) dataSpec);
                    opened = true;
                }
                break;
        }
    }

    @Override
    public final void close() throws AssetDataSource$AssetDataSourceException,     ContentDataSource$ContentDataSourceException,     FileDataSource$FileDataSourceException,     HttpDataSource$HttpDataSourceException,     RawResourceDataSource$RawResourceDataSourceException,     io.bidmachine.media3.datasource.AssetDataSource$AssetDataSourceException,     io.bidmachine.media3.datasource.ContentDataSource$ContentDataSourceException,     io.bidmachine.media3.datasource.FileDataSource$FileDataSourceException,     io.bidmachine.media3.datasource.HttpDataSource$HttpDataSourceException,     io.bidmachine.media3.datasource.RawResourceDataSource$RawResourceDataSourceException {
        switch (sourceType) {
            case 0:
                // Set after the source's close returns, so a close that throws leaves the flag
                // false and a later close tries again.
                if (!closed) {
                    ((AssetSource) source).close();
                    closed = true;
                }
                break;
            case 1:
                if (!closed) {
                    ((ContentSource) source).close();
                    closed = true;
                }
                break;
            default:
                if (!closed) {
                    ((FileSource) source).close();
                    closed = true;
                }
                break;
        }
    }

    @Override
    public final int read(byte[] buffer) throws ParserException, DataSourceException, UnsupportedEncodingException {
        // Fills from index 0 up to the full array length.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read() throws ParserException, DataSourceException, UnsupportedEncodingException {
        int result = read(singleByte, 0, singleByte.length);
        // Masks the signed byte to the range 0..255, e.g. byte -1 (0xFF) returns 255, which leaves
        // -1 to mean end of stream.
        return result == -1 ? -1 : singleByte[0] & 0xFF;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws ParserException, DataSourceException, UnsupportedEncodingException {
        int result;

        switch (sourceType) {
            case 0:
                // Checked before opening, so a closed stream is never reopened by a read.
                Validation.checkState(!closed);
                openSource();
                result = ((AssetSource) source).read(buffer, offset, length);
                // A -1 from the source passes through unchanged as end of stream; any other count
                // is returned as read.
                return result == -1 ? -1 : result;
            case 1:
                Guard.checkState(!closed);
                openSource();
                result = ((ContentSource) source).read(buffer, offset, length);
                return result == -1 ? -1 : result;
            default:
                FileSource fileSource = (FileSource) source;
                Ensure.check(!closed);
                // Same lazy open as openSource, done inline for the file type.
                if (!opened) {
                    fileSource.open((FileSpec) dataSpec);
                    opened = true;
                }
                result = fileSource.read(buffer, offset, length);
                return result == -1 ? -1 : result;
        }
    }
}
