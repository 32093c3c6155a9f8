/*
 * Wraps a MediaSampleStream and shifts its timeline by delayUs. Positions given to skipData move
 * back by the delay, and sample times from readData move forward by it. Error and readiness checks
 * pass straight through to upstream.
 */
package unnamed;

public final class OffsetSampleStream implements MediaSampleStream {
    public final MediaSampleStream upstream;
    public final long delayUs;

    public OffsetSampleStream(MediaSampleStream upstream, long delayUs) {
        this.upstream = upstream;
        this.delayUs = delayUs;
    }

    @Override
    public final void maybeThrowError() {
        this.upstream.maybeThrowError();
    }

    @Override
    public final boolean isReady() {
        return this.upstream.isReady();
    }

    @Override
    public final int skipData(long positionUs) {
        // With delayUs 1000, a skip to 5000 asks upstream for position 4000.
        return this.upstream.skipData(positionUs - this.delayUs);
    }

    @Override
    public final int readData(DataHolder formatHolder, SampleBuffer buffer, int readFlags) {
        int result = this.upstream.readData(formatHolder, buffer, readFlags);
        // Only a -4 result has its buffer time shifted. Any other result is returned with the
        // buffer untouched.
        if (result == -4) {
            // The shifted time is clamped at zero, so with delayUs -300 a sample at 100 becomes 0,
            // not -200.
            buffer.timeUs = Math.max(0L, buffer.timeUs + this.delayUs);
        }
        return result;
    }
}
