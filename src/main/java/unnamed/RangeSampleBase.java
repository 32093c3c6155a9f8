/*
 * Abstract holder of rate, Range and start/end times; subclasses define reset.
 */
package unnamed;

import android.util.Range;

public abstract class RangeSampleBase {
    public double rate;
    public Range range;
    public long endTime;
    public long startTime;

    public abstract void reset();
}
