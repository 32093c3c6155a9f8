/*
 * Shared source that, on subscribe, only hands the observer InertDisposable.NEVER and signals
 * nothing else.
 */
package unnamed;

public final class EmptyObservable extends Source {
    public static final EmptyObservable INSTANCE;

    static {
        INSTANCE = new EmptyObservable();
    }

    @Override
    public final void subscribeActual(final CompletableObserver observer) {
        observer.onSubscribe(InertDisposable.NEVER);
    }
}
