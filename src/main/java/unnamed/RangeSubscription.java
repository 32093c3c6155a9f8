/*
 * Queue that yields consecutive numbers from start up to but not including end, one per poll().
 * The inherited integer state is 0 while live and becomes 1 once the queue is disposed, cleared or
 * drained. Kind 0 boxes each value as an Integer and any other kind as a Long; otherwise the
 * branches are identical. requestFusion grants mode 1 whatever was asked and sets fused, so values
 * are pulled through poll(). start must not exceed end, because emptiness is tested with == and
 * the index only ever increases.
 */
package unnamed;

public final class RangeSubscription extends IntQueueDisposableBase {
    public final long end;
    public final int kind;
    public final StreamObserver source;
    public long index;
    public boolean fused;

    public RangeSubscription(final StreamObserver source, final long start, final long end, int kind) {
        this.kind = kind;
        this.source = source;
        this.index = start;
        this.end = end;
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                // Clearing jumps the index to end, so isEmpty turns true and poll returns null. It
                // also stores 1, so isDisposed then reports true.
                index = end;
                lazySet(1);
                break;
            default:
                index = end;
                lazySet(1);
                break;
        }
    }

    @Override
    public final int requestFusion(int mode) {
        switch (kind) {
            case 0:
                fused = true;
                return 1;
            default:
                fused = true;
                return 1;
        }
    }

    @Override
    public final void dispose() {
        // dispose stores 1 with a plain set, while clear and poll use lazySet. isDisposed reads
        // any nonzero value as disposed.
        switch (kind) {
            case 0:
                set(1);
                break;
            default:
                set(1);
                break;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (kind) {
            case 0:
                return get() != 0;
            default:
                return get() != 0;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (kind) {
            case 0:
                return index == end;
            default:
                return index == end;
        }
    }

    @Override
    public final Object poll() {
        final int kind = this.kind;
        Number number = null;
        final long end = this.end;
        switch (kind) {
            case 0:
                final long index = this.index;
                if (index != end) {
                    this.index = 1L + index;
                    // Example: start 3, end 5 yields 3, then 4, then null. The int cast keeps only
                    // the low 32 bits, so values outside the int range wrap.
                    number = (int) index;
                } else {
                    // Reaching end stores 1, so a drained queue also reports isDisposed() as true.
                    lazySet(1);
                }
                return number;
            default:
                final long index2 = this.index;
                if (index2 != end) {
                    this.index = 1L + index2;
                    // Here the value is autoboxed as a Long with no narrowing.
                    number = index2;
                } else {
                    lazySet(1);
                }
                return number;
        }
    }
}
