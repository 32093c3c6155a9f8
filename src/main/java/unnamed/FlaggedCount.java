/*
 * Holds a count and a flag; the constructor's first argument is discarded.
 */
package unnamed;

public final class FlaggedCount {
    public final int count;
    public final boolean enabled;

    public FlaggedCount(int ignored, int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }
}
