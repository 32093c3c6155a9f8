/*
 * Immutable time span holding a copy of the segment list. It computes endUs from start and
 * duration unless either one equals -9223372036854775807 (Long.MIN_VALUE + 1), in which case endUs
 * takes that same value.
 */
package unnamed;

import java.util.List;

public final class TimeWindow {
    public final long durationUs;
    public final long endUs;
    public final ChunkFormat segments;
    public final long startUs;

    public TimeWindow(List segments, long startUs, long durationUs) {
        // Copying detaches the window from later changes to the caller's list.
        this.segments = ChunkFormat.copyOf(segments);
        this.startUs = startUs;
        this.durationUs = durationUs;
        // Without this check, adding to that value would give a wrong end: start 1000 with that
        // duration would yield -9223372036854774807.
        if (startUs != -9223372036854775807L && durationUs != -9223372036854775807L) {
            this.endUs = startUs + durationUs;
        } else {
            this.endUs = -9223372036854775807L;
        }
    }
}
