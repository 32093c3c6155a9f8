/*
 * Value pair of a mutex and an optional subscriber, compared by mutex identity and subscriber
 * equality.
 */
package unnamed;

public final class Dependency {
    public final Mutex mutex;
    /**
     * This field is mutable and takes part in equals and hashCode. Changing it while the object is
     * a key in a hash set or map makes the entry unreachable.
     */
    public Subscriber subscriber;

    public Dependency(final Mutex mutex) {
        this.subscriber = null;
        this.mutex = mutex;
    }

    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof Dependency) {
                final Dependency dependency = (Dependency)o;
                // Mutexes must be the same instance. Equal but distinct mutex objects do not
                // match.
                if (this.mutex != dependency.mutex) {
                    return false;
                }
                if (Assertions.areEqual(this.subscriber, dependency.subscriber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        final int hashCode = this.mutex.hashCode();
        final Subscriber subscriber = this.subscriber;
        // Uses the usual 31-multiplier combination, and a null subscriber contributes 0.
        return hashCode * 31 + ((subscriber == null) ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
