/*
 * Relays lifecycle events to a target: start and stop set its started flag, destroy notifies it,
 * and both destroy and close detach this observer from the registry.
 */
package unnamed;

public final class LifecycleObserverAdapter implements StateChangeObserver, AutoCloseable {

    public final LifecycleTarget target;
    public final ObservableLifecycle registry;

    public LifecycleObserverAdapter(LifecycleTarget target, LifecycleHost host, ObservableLifecycle registry) {
        this.target = target;
        this.registry = registry;
    }

    @Override
    public final void onStateChanged(LifecycleSource owner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            target.setStarted(true);
        } else if (event == LifecycleEvent.ON_STOP) {
            target.setStarted(false);
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            target.onDestroyed();
            // Removed after notifying, so no further events reach the target once it is destroyed.
            registry.removeObserver(this);
        }
    }

    @Override
    public final void close() {
        registry.removeObserver(this);
    }
}
