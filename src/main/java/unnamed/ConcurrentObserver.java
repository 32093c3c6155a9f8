/*
 * Forwards a completable source's events to a downstream observer through ReportingLogger's emit
 * helpers, each of which also receives this object and the shared ErrorCollector. The upstream
 * Disposable is held in an AtomicReference that is filled at most once through setOnce, and an
 * InnerObserver is owned beside it. dispose releases both, while isDisposed checks only upstream.
 * Completion reaches downstream only when active is already true; otherwise only done is recorded.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ConcurrentObserver extends AtomicInteger implements CompletableObserver, Disposable {

    public final CompletableObserver downstream;
    public final AtomicReference upstream;
    public final InnerObserver otherObserver;
    public final ErrorCollector errors;
    public volatile boolean active;
    public volatile boolean done;

    public ConcurrentObserver(final CompletableObserver downstream) {
        this.downstream = downstream;
        this.upstream = new AtomicReference<>();
        this.otherObserver = new InnerObserver(this, 3);
        this.errors = new ErrorCollector();
    }

    @Override
    public final void dispose() {
        DisposableHelpers.dispose(this.upstream);
        DisposableHelpers.dispose(this.otherObserver);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelpers.isDisposed((Disposable)this.upstream.get());
    }

    @Override
    public final void onComplete() {
        this.done = true;
        if (this.active) {
            ReportingLogger.emitComplete(this.downstream, this, this.errors);
        }
    }

    @Override
    public final void onError(final Throwable t) {
        // otherObserver is disposed before the error is emitted, so it is released even if
        // emission throws.
        DisposableHelpers.dispose(this.otherObserver);
        ReportingLogger.emitError(this.downstream, t, this, this.errors);
    }

    @Override
    public final void onNext(final Object o) {
        ReportingLogger.emitNext(this.downstream, o, this, this.errors);
    }

    @Override
    public final void onSubscribe(final Disposable disposable) {
        DisposableHelpers.setOnce(this.upstream, disposable);
    }
}
