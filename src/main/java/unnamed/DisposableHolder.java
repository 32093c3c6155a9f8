/*
 * Holds a disposable for the span of a scope: onEnter creates it by calling factory with
 * NoValue.INSTANCE, onLeave disposes it, and onAbandon does nothing.
 */
package unnamed;

public final class DisposableHolder implements ScopeObserver {
    public DisposableHandle disposable;
    public final SingleArgFunction factory;

    public DisposableHolder(SingleArgFunction factory) {
        this.factory = factory;
    }

    @Override
    public final void onEnter() {
        this.disposable = (DisposableHandle) this.factory.invoke(NoValue.INSTANCE);
    }

    @Override
    public final void onAbandon() {
    }

    @Override
    public final void onLeave() {
        DisposableHandle disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Cleared so that a repeated onLeave does not dispose again.
        this.disposable = null;
    }
}
