/*
 * Captures a receiver, a time and a pivot-and-scale triple so the call can be posted later as a
 * Runnable. run() passes all four values to one of two static methods on the receiver's class,
 * chosen by kind.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final long time;
    public final com.my.tracker.obfuscated.i0 target;
    public final float pivotX;
    public final float pivotY;
    public final float scale;
    public final int kind;

    public DispatchRunnable2(final com.my.tracker.obfuscated.i0 target, final long time, final float pivotX, final float pivotY, final float scale, final int kind) {
        this.kind = kind;
        this.target = target;
        this.time = time;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scale = scale;
    }

    @Override
    public final void run() {
        // Kind 0 calls c and every other kind calls r, with identical arguments.
        switch (kind) {
            case 0:
                com.my.tracker.obfuscated.i0.c(target, time, pivotX, pivotY, scale);
                break;
            default:
                com.my.tracker.obfuscated.i0.r(target, time, pivotX, pivotY, scale);
                break;
        }
    }
}
