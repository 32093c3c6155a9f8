/*
 * Holds one process-wide AtomicReference, starting at StateDefaults.INITIAL, for state that is
 * read and swapped atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder3 {
    public static final AtomicReference state;

    static {
        state = new AtomicReference(StateDefaults.INITIAL);
    }
}
