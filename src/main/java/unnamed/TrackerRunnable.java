/*
 * Defers one call on the tracker with a captured time and float value. run passes the tracker,
 * time and value to i0's static method n for kind 0, s for kind 1, and A for any other kind.
 */
package unnamed;

public final class TrackerRunnable implements Runnable {
    public final long time;
    public final com.my.tracker.obfuscated.i0 tracker;
    public final float value;
    public final int kind;

    public TrackerRunnable(final com.my.tracker.obfuscated.i0 tracker, final long time, final float value, final int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.time = time;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                com.my.tracker.obfuscated.i0.A(this.tracker, this.time, this.value);
                break;
            }
            case 1: {
                com.my.tracker.obfuscated.i0.s(this.tracker, this.time, this.value);
                break;
            }
            case 0: {
                com.my.tracker.obfuscated.i0.n(this.tracker, this.time, this.value);
                break;
            }
        }
    }
}
