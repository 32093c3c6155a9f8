/*
 * Relays a single-result or optional-result source to a downstream observer and hands itself to
 * that observer as the disposable. onSubscribe stores the upstream handle. onComplete and onError
 * then forward a terminal signal only while the inherited flag bits allow it. dispose clears this
 * wrapper's base state, then disposes the upstream. Both kinds behave identically.
 */
package unnamed;

public final class SubscriberWrapper extends BaseObserverDisposable implements OptionalResultObserver, SingleResultObserver  {
    public final int kind;
    public DisposableResource upstream;

    public SubscriberWrapper(final StreamObserver downstream, final int kind) {
        super(downstream);
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                super.dispose();
                // dispose must follow onSubscribe: upstream is assigned only there, so an earlier
                // call dereferences null.
                upstream.dispose();
                break;
            default:
                super.dispose();
                upstream.dispose();
                break;
        }
    }

    @Override
    public void onComplete() {
        // The mask 54 covers the bits 2, 4, 16 and 32. Forwarding stores 2, so any later terminal
        // call hits the mask and returns early.
        if ((get() & 54) != 0) {
            return;
        } else {
            lazySet(2);
        }
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable t) {
        switch (kind) {
            case 0:
                if ((get() & 54) != 0) {
                    // A terminal signal arriving after the first one cannot reach downstream, so
                    // it goes to the global unhandled-error hook instead of being dropped.
                    MiscUtils.onUnhandledError(t);
                } else {
                    lazySet(2);
                    downstream.onError(t);
                }
                break;
            default:
                if ((get() & 54) != 0) {
                    MiscUtils.onUnhandledError(t);
                } else {
                    lazySet(2);
                    downstream.onError(t);
                }
                break;
        }
    }

    @Override
    public final void onSubscribe(DisposableResource d) {
        final int kind = this.kind;
        final StreamObserver downstream = this.downstream;
        switch (kind) {
            case 0:
                // validate decides whether d may be accepted given the current upstream. Only then
                // is upstream stored and this wrapper passed downstream, so downstream disposes
                // through it.
                if (DisposableChecks.validate(this.upstream, d)) {
                    this.upstream = d;
                    downstream.onSubscribe(this);
                }
                break;
            default:
                if (DisposableChecks.validate(this.upstream, d)) {
                    this.upstream = d;
                    downstream.onSubscribe(this);
                }
                break;
        }
    }
}
