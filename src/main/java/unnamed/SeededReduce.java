/*
 * Reduces a source into one value by folding each item into an accumulator, starting from a seed.
 * Kind 0 uses initialValue itself as the seed for every subscriber. Any other kind treats
 * initialValue as a Callable and calls it on each subscription, so every subscriber starts from
 * the result of its own call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SeededReduce extends SingleValueSource {
    public final Accumulator accumulator;
    public final Source source;
    public final Object initialValue;
    public final int kind;

    public SeededReduce(final Source source, final Object initialValue, final Accumulator accumulator, final int kind) {
        super();
        this.kind = kind;
        this.source = source;
        this.initialValue = initialValue;
        this.accumulator = accumulator;
    }

    @Override
    public final void subscribeActual(final SingleValueObserver subscriber) {
        final int kind = this.kind;
        final Accumulator accumulator = this.accumulator;
        final SubscribableSource source = this.source;
        final Object initialValue = this.initialValue;
        switch (kind) {
            default: {
                final Object seed;
                try {
                    // A supplier that throws or returns null ends the subscription with an error
                    // sent to the subscriber, and the source is then not subscribed. throwIfFatal
                    // runs first, so errors it treats as fatal propagate instead.
                    seed = ((Callable) initialValue).call();
                    NullChecks.requireNonNull(seed, "The seedSupplier returned a null value");
                } catch (Throwable e) {
                    FatalErrors.throwIfFatal(e);
                    EmptyHandles.error(e, subscriber);
                    return;
                }
                source.subscribe(new AccumulatingObserver(subscriber, accumulator, seed, 2));
                break;
            }
            case 0: {
                source.subscribe(new AccumulatingObserver(subscriber, accumulator, initialValue, 2));
                break;
            }
        }
    }
}
