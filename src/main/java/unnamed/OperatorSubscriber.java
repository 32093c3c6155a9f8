/*
 * Applies one per-item operator on top of FuseableObserverBase, chosen by mode. Mode 0 passes each
 * item to a RequestListener, mode 1 keeps only items a Scheduler's test accepts, and any other
 * mode maps items through a Mapper. Items are either pushed through onNext or, when sourceMode is
 * non-zero, pulled through poll, where the function is applied to queued items.
 */
package unnamed;

public final class OperatorSubscriber extends FuseableObserverBase {
    public final int mode;
    public final Object function;

    public OperatorSubscriber(final CompletableObserver completableObserver, final Object function, final int mode) {
        super(completableObserver);
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void onNext(final Object o) {
        final int mode = this.mode;
        final Object function = this.function;
        final CompletableObserver downstream = this.downstream;
        switch (mode) {
            case 0: {
                // Downstream gets the item before the listener sees it; a listener failure goes to
                // fail after delivery.
                downstream.onNext(o);
                if (sourceMode == 0) {
                    try {
                        ((RequestListener) function).accept(o);
                    }
                    catch (Throwable e) {
                        this.fail(e);
                    }
                }
                return;
            }
            case 1: {
                if (sourceMode == 0) {
                    try {
                        if (!((Scheduler) function).test(o)) {
                            return;
                        }
                    }
                    catch (Throwable e) {
                        this.fail(e);
                        return;
                    }
                    downstream.onNext(o);
                }
                else {
                    // When sourceMode is non-zero, onNext passes null downstream only as a signal;
                    // the real item is filtered or mapped later in poll.
                    downstream.onNext(null);
                }
                return;
            }
            default: {
                // Only this mapping path ignores items after done is set. A null mapped value is
                // checked by Util.requireNonNull inside the try, so the failure goes to fail.
                if (!this.done) {
                    if (sourceMode != 0) {
                        downstream.onNext(null);
                    }
                    else {
                        Object mapped;
                        try {
                            mapped = ((Mapper) function).apply(o);
                            Util.requireNonNull(mapped, "The mapper function returned a null value.");
                        }
                        catch (Throwable e) {
                            this.fail(e);
                            return;
                        }
                        downstream.onNext(mapped);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object poll() {
        final int mode = this.mode;
        final Object function = this.function;
        switch (mode) {
            case 0: {
                // Exceptions thrown by the function in poll are not caught here and reach poll's
                // caller.
                final Object o = queue.poll();
                if (o != null) {
                    ((RequestListener) function).accept(o);
                }
                return o;
            }
            case 1: {
                Object o;
                // Rejected items are dropped until one passes or the queue is empty; with 1, 2, 3
                // queued and a test for even numbers, poll discards 1 and returns 2.
                do {
                    o = queue.poll();
                } while (o != null && !((Scheduler) function).test(o));
                return o;
            }
            default: {
                final Object o = queue.poll();
                Object mapped;
                if (o != null) {
                    mapped = ((Mapper) function).apply(o);
                    Util.requireNonNull(mapped, "The mapper function returned a null value.");
                }
                else {
                    mapped = null;
                }
                return mapped;
            }
        }
    }
}
