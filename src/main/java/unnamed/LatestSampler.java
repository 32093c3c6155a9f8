/*
 * On each run, takes the stored value, leaving null in its place, and emits it downstream only if
 * one was set; complete forwards completion.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class LatestSampler extends AtomicSampler {
    public LatestSampler(SourceObservable downstream, long period, TimeUnit unit, TaskScheduler scheduler) {
        super(downstream, period, unit, scheduler);
    }

    @Override
    public final void complete() {
        this.downstream.onComplete();
    }

    @Override
    public final void run() {
        Object value = getAndSet(null);
        if (value != null) {
            this.downstream.onNext(value);
        }
    }
}
