/*
 * Marker subtype of ObserverHolder that adds no members of its own.
 */
package unnamed;

public interface LifecycleObserverHolder extends ObserverHolder {
}
