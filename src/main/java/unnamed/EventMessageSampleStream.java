/*
 * Serves a fixed array of event messages as media samples. readData first hands out the format,
 * then encodes the event at sampleIndex and stamps it with the matching time from sampleTimesUs.
 * resetTimeline swaps in new event data while keeping position, either at a pending seek or after
 * the last delivered sample. skipData only moves forward.
 */
package unnamed;

public final class EventMessageSampleStream implements MediaSampleStream {

    public final MediaFormat format;
    public final EventMessageEncoder eventMessageEncoder;
    public EventStreamData eventStream;
    public boolean isLastPeriod;
    public long pendingSeekUs;
    public int sampleIndex;
    public long[] sampleTimesUs;
    public boolean formatWritten;

    public EventMessageSampleStream(final EventStreamData eventStream, final MediaFormat format, final boolean isLastPeriod) {
        this.format = format;
        this.eventStream = eventStream;
        this.eventMessageEncoder = new EventMessageEncoder(23);
        // pendingSeekUs starts at the sentinel, so the resetTimeline call below takes neither
        // repositioning branch while sampleIndex is still 0.
        this.pendingSeekUs = -9223372036854775807L;
        this.sampleTimesUs = eventStream.presentationTimesUs;
        this.resetTimeline(eventStream, isLastPeriod);
    }

    @Override
    public final int readData(final FormatSlot formatHolder, final SampleBuffer buffer, final int readFlags) {
        final int sampleIndex = this.sampleIndex;
        final boolean ended = sampleIndex == this.sampleTimesUs.length;
        // Past the last sample of a period that is not the last, a read sets flags to 4 and
        // returns -4 whatever readFlags holds.
        if (ended && !this.isLastPeriod) {
            buffer.flags = 4;
            return -4;
        }
        // The format goes out first, and again whenever readFlags has bit 0x2. That read returns
        // -5 without touching the buffer.
        if ((readFlags & 0x2) == 0 && this.formatWritten) {
            if (ended) {
                return -3;
            }
            // Without bit 0x1 the index advances; with it, the next read returns the same sample.
            // Bit 0x4 still sets time and flags but skips copying the encoded bytes.
            if ((readFlags & 0x1) == 0x0) {
                this.sampleIndex = sampleIndex + 1;
            }
            if ((readFlags & 0x4) == 0x0) {
                final byte[] encoded = this.eventMessageEncoder.encode(this.eventStream.events[sampleIndex]);
                buffer.ensureSpaceForWrite(encoded.length);
                buffer.data.put(encoded);
            }
            buffer.timeUs = this.sampleTimesUs[sampleIndex];
            buffer.flags = 1;
            return -4;
        }
        formatHolder.format = this.format;
        this.formatWritten = true;
        return -5;
    }

    public final void resetTimeline(final EventStreamData eventStream, final boolean isLastPeriod) {
        final int sampleIndex = this.sampleIndex;
        long previousSampleTimeUs;
        if (sampleIndex == 0) {
            previousSampleTimeUs = -9223372036854775807L;
        }
        else {
            previousSampleTimeUs = this.sampleTimesUs[sampleIndex - 1];
        }
        this.isLastPeriod = isLastPeriod;
        this.eventStream = eventStream;
        this.sampleTimesUs = eventStream.presentationTimesUs;
        final long pendingSeekUs = this.pendingSeekUs;
        // A pending seek positions the index by ceilIndex with true. The seek is kept only when
        // this is the last period and the index lands past the end.
        if (pendingSeekUs != -9223372036854775807L) {
            final long[] sampleTimesUs = this.sampleTimesUs;
            this.sampleIndex = BoundUtil.ceilIndex(sampleTimesUs, pendingSeekUs, true);
            this.pendingSeekUs = this.isLastPeriod && this.sampleIndex == sampleTimesUs.length ? pendingSeekUs : -9223372036854775807L;
        }
        else if (previousSampleTimeUs != -9223372036854775807L) {
            this.sampleIndex = BoundUtil.ceilIndex(this.sampleTimesUs, previousSampleTimeUs, false);
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final int skipData(final long positionUs) {
        // max keeps the index from moving back. At index 5, a ceilIndex of 3 skips nothing and
        // returns 0, while a ceilIndex of 8 returns 3.
        final int max = Math.max(this.sampleIndex, BoundUtil.ceilIndex(this.sampleTimesUs, positionUs, true));
        final int skipped = max - this.sampleIndex;
        this.sampleIndex = max;
        return skipped;
    }
}
