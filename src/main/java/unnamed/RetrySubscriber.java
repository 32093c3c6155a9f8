/*
 * Resubscribes to a source after errors for as long as the retry predicate allows, passing values
 * and completion straight to the downstream observer. The inherited AtomicInteger counts pending
 * resubscribe requests, so only one caller runs the subscribe loop at a time. Each new upstream
 * subscription is stored into signaller, and once signaller is disposed the loop stops.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetrySubscriber extends AtomicInteger implements StreamObserver {
    public final StreamObserver downstream;
    public int retryCount;
    public final ReplaceableDisposable signaller;
    public final StreamSource source;
    public final RetryCondition predicate;

    public RetrySubscriber(StreamObserver observer, RetryCondition predicate, ReplaceableDisposable subscriptionStateMachine, StreamSource upstream) {
        this.downstream = observer;
        this.predicate = predicate;
        this.signaller = subscriptionStateMachine;
        this.source = upstream;
    }

    public final void resubscribe() {
        // Only the caller that moves the count from 0 runs the loop. For example, if another error
        // arrives during subscribe, the count rises to 2; addAndGet(-1) then returns 1 and the
        // loop subscribes once more before exiting at 0.
        if (getAndIncrement() == 0) {
            int missed = 1;
            do {
                // Checking disposal before each attempt keeps a cancelled chain from being
                // resubscribed.
                if (this.signaller.isDisposed()) {
                    return;
                } else {
                    this.source.subscribe(this);
                }
                missed = addAndGet(-missed);
            } while (missed != 0);
        }
    }

    @Override
    public final void onSubscribe(DisposableHandle d) {
        DisposableRefs.replace(this.signaller, d);
    }

    @Override
    public final void onError(Throwable error) {
        StreamObserver observer = this.downstream;
        boolean retry;
        try {
            // The count is pre-incremented, so the first failure reaches the predicate as attempt
            // 1.
            retry = this.predicate.shouldRetry(++this.retryCount, error);
        } catch (Throwable e) {
            Coroutines.throwIfFatal(e);
            observer.onError(new CompositeException(error, e));
            return;
        }
        if (!retry) {
            observer.onError(error);
        } else {
            resubscribe();
        }
    }

    @Override
    public final void onNext(Object t) {
        this.downstream.onNext(t);
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }
}
