/*
 * Writes a body in HTTP/1.1 chunked transfer encoding onto the connection's buffered sink. On
 * close it ends the body and detaches its timeout wrapper from the underlying timeout.
 */
package unnamed;

public final class ChunkedSink implements DataSink {
    public final DelegatingTimeout timeout;
    public final HttpConnection connection;
    public boolean closed;

    public ChunkedSink(final HttpConnection connection) {
        this.connection = connection;
        timeout = new DelegatingTimeout(((BufferedOutput) connection.sink).timeout());
    }

    @Override
    public final void write(final DataBuffer buffer, long n) {
        final BufferedOutput output = (BufferedOutput) connection.sink;
        if (!closed) {
            // A zero-size chunk would mark the end of the body, so empty writes are dropped.
            if (n == 0L) {
                return;
            }
            output.writeHexadecimalUnsignedLong(n);
            output.writeUtf8("\r\n");
            output.write(buffer, n);
            output.writeUtf8("\r\n");
        }
        else {
            // After close, nothing is written and only a log line is made.
            Log2.d("closed");
        }
    }
    
    @Override
    public final synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        ((BufferedOutput) connection.sink).writeUtf8("0\r\n\r\n");
        final DelegatingTimeout timeout = this.timeout;
        final IoTimeout delegate = timeout.delegate;
        // The wrapper is pointed at IoTimeout.NONE first, so later timeout calls on this sink no
        // longer reach the connection's timeout; that timeout's deadline and timeout are then
        // cleared.
        timeout.delegate = IoTimeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        connection.state = 3;
    }
    
    @Override
    public final synchronized void flush() {
        if (closed) {
            return;
        }
        ((BufferedOutput) connection.sink).flush();
    }
    
    @Override
    public final IoTimeout timeout() {
        return timeout;
    }
}
