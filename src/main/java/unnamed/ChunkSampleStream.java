/*
 * Serves a list of timed events as a sample stream. readData returns the format once and then each
 * event, encoded into the buffer with its timestamp. skipData and updatePlaylist move the shared
 * read index sampleIndex over sampleTimesUs. updatePlaylist can swap in a new event list and keeps
 * the read position by timestamp, not by index.
 */
package unnamed;

public final class ChunkSampleStream implements MediaSampleSource {
    public final androidx.media3.common.b format;
    public int sampleIndex;
    public EventList playlist;
    public long[] sampleTimesUs;
    public final EventEncoder sampleBuffer;
    public long lastSeekUs;
    public boolean endOfStream;

    public boolean formatSent;

    public ChunkSampleStream(final EventList playlist, final androidx.media3.common.b format, final boolean b) {
        this.format = format;
        this.playlist = playlist;
        this.sampleBuffer = new EventEncoder(24);
        // -9223372036854775807 (Long.MIN_VALUE + 1) serves as the no-value marker for every time
        // field here.
        this.lastSeekUs = -9223372036854775807L;
        this.sampleTimesUs = playlist.timesUs;
        this.updatePlaylist(playlist, b);
    }
    
    @Override
    public boolean isReady() {
        return true;
    }
    
    @Override
    public void maybeThrowError() {
    }
    
    @Override
    public int readData(final FormatSlot formatSlot, final InputBuffer buffer, final int n) {
        final int sampleIndex = this.sampleIndex;
        final int length = this.sampleTimesUs.length;
        // When every sample has been read, endOfStream false gives -4 with flags 4 and no data,
        // while endOfStream true gives -3 below unless a format read is due.
        final boolean b = sampleIndex == length;
        if (b && !this.endOfStream) {
            buffer.flags = 4;
            return -4;
        }
        // Bit 0x2 in n, or a format not yet sent, makes the call return the format with -5 in
        // place of a sample.
        if ((n & 0x2) == 0 && this.formatSent) {
            if (b) {
                return -3;
            }
            // Bit 0x1 leaves sampleIndex unchanged, so the same sample can be read again; bit 0x4
            // skips copying the encoded bytes, but the time and flags are still set.
            if ((n & 0x1) == 0x0) {
                this.sampleIndex = sampleIndex + 1;
            }
            if ((n & 0x4) == 0x0) {
                final byte[] r = this.sampleBuffer.encode(this.playlist.events[sampleIndex]);
                buffer.ensureCapacity(r.length);
                buffer.data.put(r);
            }
            buffer.timeUs = this.sampleTimesUs[sampleIndex];
            buffer.flags = 1;
            return -4;
        }
        formatSlot.format = this.format;
        this.formatSent = true;
        return -5;
    }

    @Override
    public int skipData(final long n) {
        // Only moves forward: with sampleIndex 2 and a search result of 5 it skips 3, but a result
        // of 1 leaves the index at 2 and returns 0.
        final int max = Math.max(this.sampleIndex, TimeUtil.searchIndex(this.sampleTimesUs, n, true));
        final int n2 = max - this.sampleIndex;
        this.sampleIndex = max;
        return n2;
    }

    public final void updatePlaylist(final EventList playlist, final boolean b) {
        // The time of the last delivered sample is read from the old array before that array is
        // replaced, because the index is then remapped into the new one.
        final int sampleIndex = this.sampleIndex;
        long n;
        if (sampleIndex == 0) {
            n = -9223372036854775807L;
        } else {
            n = this.sampleTimesUs[sampleIndex - 1];
        }
        this.endOfStream = b;
        this.playlist = playlist;
        final long[] times = playlist.timesUs;
        this.sampleTimesUs = times;
        final long lastSeekUs = this.lastSeekUs;
        long lastSeekUs2;
        if (lastSeekUs != -9223372036854775807L) {
            final int index = TimeUtil.searchIndex(times, lastSeekUs, true);
            this.sampleIndex = index;
            long lastSeekUs3 = -9223372036854775807L;
            if (this.endOfStream && index == this.sampleTimesUs.length) {
                lastSeekUs3 = lastSeekUs;
            }
            lastSeekUs2 = lastSeekUs3;
        }
        else {
            if (n != -9223372036854775807L) {
                this.sampleIndex = TimeUtil.searchIndex(times, n, false);
            }
            lastSeekUs2 = -9223372036854775807L;
        }
        this.lastSeekUs = lastSeekUs2;
    }
}
