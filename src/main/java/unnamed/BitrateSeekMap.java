/*
 * Seek map that always reports itself seekable and answers each seek with a single point. It first
 * converts the requested time through positionMapper. It then passes that value, the data start
 * and end positions and the min/max bytes-per-microsecond bounds to
 * SeekInterpolator.interpolateRange, and uses the result as the byte position.
 */
package unnamed;

public final class BitrateSeekMap implements SeekMapping {
    public final long dataEndPosition;
    public final long dataStartPosition;
    public final long durationUs;
    public final long maxBytesPerUs;
    public final long minBytesPerUs;
    public final SeekTimeMapper positionMapper;

    public BitrateSeekMap(SeekTimeMapper bitrateSeekPointList, long durationUs, long dataStartPosition, long dataEndPosition, long minBytesPerUs, long maxBytesPerUs) {
        this.positionMapper = bitrateSeekPointList;
        this.durationUs = durationUs;
        this.dataStartPosition = dataStartPosition;
        this.dataEndPosition = dataEndPosition;
        this.minBytesPerUs = minBytesPerUs;
        this.maxBytesPerUs = maxBytesPerUs;
    }

    @Override // unnamed.SeekMapping
    public boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekMapping
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override // unnamed.SeekMapping
    public SeekPositions getSeekPoints(long timeUs) {
        long position = this.positionMapper.mapTime(timeUs);
        long lowerBound = this.minBytesPerUs;
        long upperBound = this.maxBytesPerUs;
        // The second argument is fixed at 0, and the data start, data end and byte-rate bounds set
        // at construction complete the call.
        long interpolateRange = SeekInterpolator.interpolateRange(position, 0L, this.dataStartPosition, this.dataEndPosition, lowerBound, upperBound);
        SeekPosition targetPoint = new SeekPosition(timeUs, interpolateRange);
        // The same point fills both slots of the pair, so callers get an exact target rather than
        // a range to bracket the time.
        return new SeekPositions(targetPoint, targetPoint);
    }
}
