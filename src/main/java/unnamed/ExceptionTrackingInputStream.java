package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * A wrapper class around {@link InputStream} that allows us to track whether any errors occurred
 * while reading from the wrapped {@link InputStream}.
 */
public final class ExceptionTrackingInputStream extends InputStream {
    /**
     * Static deque shared by all instances; capacity 0 only sizes its initial backing array.
     */
    public static final ArrayDeque POOL = new ArrayDeque(0);

    public BufferedStream wrapped;
    /**
     * Holds the last IOException thrown by read or skip. Only those methods record one; available,
     * mark, reset and close do not.
     */
    public IOException exception;

    @Override
    public final int available() {
        return this.wrapped.available();
    }

    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public final void mark(int readLimit) {
        this.wrapped.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        // Always reports mark support. The getClass call only forces a NullPointerException if
        // wrapped is null.
        this.wrapped.getClass();
        return true;
    }

    @Override
    public final int read() throws IOException {
        try {
            // the wrapped method declares no IOException; this keeps the catch legal
            if (false) {
                throw (IOException) null;
            }
            return this.wrapped.read();
        } catch (IOException exception) {
            // Recorded before rethrowing, so the caller still sees the failure and the field stays
            // set for a later check.
            this.exception = exception;
            throw exception;
        }
    }

    @Override
    public final int read(byte[] p1) throws IOException {
        try {
            return this.wrapped.read(p1);
        } catch (IOException exception) {
            this.exception = exception;
            throw exception;
        }
    }

    @Override
    public final int read(byte[] p1, int p2, int p3) throws IOException {
        try {
            // the wrapped method declares no IOException; this keeps the catch legal
            if (false) {
                throw (IOException) null;
            }
            return this.wrapped.read(p1, p2, p3);
        } catch (IOException exception) {
            this.exception = exception;
            throw exception;
        }
    }

    /**
     * Unlike the other delegating methods, reset holds this stream's monitor while delegating.
     */
    @Override
    public final synchronized void reset() {
        this.wrapped.reset();
    }

    @Override
    public final long skip(long p1) throws IOException {
        try {
            // the wrapped method declares no IOException; this keeps the catch legal
            if (false) {
                throw (IOException) null;
            }
            return this.wrapped.skip(p1);
        } catch (IOException exception) {
            this.exception = exception;
            throw exception;
        }
    }
}
