/*
 * Task whose load step reads through ReaderFactory using the stored source, track id and reader
 * callback.
 */
package unnamed;

import java.io.IOException;

public final class DataLoadTask extends ParsedTask {
    public final LoadSource source;
    public final int trackId;
    public final ReaderCallback reader;

    public DataLoadTask(LoadSource dataSource, int i, ReaderCallback readerCallback) {
        this.source = dataSource;
        this.trackId = i;
        this.reader = readerCallback;
    }

    @Override
    public final Object performLoad() throws IOException {
        // This returns whatever the reader produces, and any IOException from it propagates to the
        // caller.
        return ReaderFactory.read(this.source, this.trackId, this.reader);
    }
}
