/*
 * Serves RTP packets that are interleaved on a TCP connection as a byte stream. read drains the
 * packets queued in packetQueue, and any bytes that did not fit the caller's buffer are kept in
 * pending for the next read. open only records the interleaved channel, taken from the URI port.
 * getTransportDescription builds the transport string from that channel, so it must be called
 * after open.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class RtpTcpDataSource extends BaseStreamSource implements RtpChannel {
    public int interleavedChannel;
    public final LinkedBlockingQueue<byte[]> packetQueue;
    public byte[] pending;

    public RtpTcpDataSource() {
        super(true);
        this.packetQueue = new LinkedBlockingQueue<>();
        this.pending = new byte[0];
        // A value of -1 means open has not run yet. getTransportDescription asserts against it.
        this.interleavedChannel = -1;
    }

    @Override
    public void close() {
    }

    @Override
    public RtpTcpDataSource getReader() {
        return this;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public int getLocalPort() {
        return this.interleavedChannel;
    }

    @Override
    public String getTransportDescription() {
        Asserts.checkState(this.interleavedChannel != -1);
        int channel = this.interleavedChannel;
        // Channel n claims the pair n and n+1. For example, port 4 gives interleaved=4-5.
        return "RTP/AVP/TCP;unicast;interleaved=" + channel + "-" + (channel + 1);
    }

    // Serves leftover bytes first, then waits up to 8 s for the next queued packet.
    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (length == 0) {
            return 0;
        }
        int min = Math.min(length, this.pending.length);
        byte[] bArr = this.pending;
        System.arraycopy(bArr, 0, buffer, offset, min);
        // The unread tail is kept for later. For example, 10 pending bytes with a length of 4
        // copies 4 and leaves 6.
        this.pending = Arrays.copyOfRange(bArr, min, bArr.length);
        // When pending alone fills the request, read returns early and does not poll the queue.
        if (min == length) {
            return min;
        }
        try {
            byte[] poll = this.packetQueue.poll(8000, TimeUnit.MILLISECONDS);
            if (poll == null) {
                return -1;
            }
            int min2 = Math.min(length - min, poll.length);
            System.arraycopy(poll, 0, buffer, min + offset, min2);
            // Each read takes at most one packet. pending is already empty at this point, because
            // it was copied in full above, so the packet's leftover simply replaces it.
            if (min2 < poll.length) {
                this.pending = Arrays.copyOfRange(poll, min2, poll.length);
            }
            return min2 + min;
        } catch (InterruptedException unused) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    @Override
    public long open(StreamSpec spec) {
        int port = spec.uri.getPort();
        this.interleavedChannel = port;
        return -1L;
    }
}
