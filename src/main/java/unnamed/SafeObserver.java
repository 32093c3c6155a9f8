/*
 * Holds a downstream observer, a consumer and a current value, plus a volatile disposed flag that
 * dispose sets and isDisposed reads across threads.
 */
package unnamed;

public final class SafeObserver implements ValueEmitter, Disposable {
    public final CompletableObserver downstream;
    public final RequestListener consumer;
    public Object value;
    public boolean done;
    public volatile boolean disposed;

    public SafeObserver(final CompletableObserver downstream, final StateFunction generator, final RequestListener consumer, final Object value) {
        this.downstream = downstream;
        this.consumer = consumer;
        this.value = value;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        disposed = true;
    }

    public final void emit(final Object o) {
        try {
            consumer.accept(o);
        }
        catch (Throwable t) {
            // Fatal errors are rethrown; any other failure from the consumer is reported and
            // swallowed, so emit does not pass it to its caller.
            FatalErrors.rethrowIfFatal(t);
            ErrorHandler.report(t);
        }
    }
}
