/*
 * Base for fused queues in which offer always throws UnsupportedOperationException; subclasses
 * supply the other queue operations.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class UnsupportedOfferQueue extends AtomicInteger implements FusedQueue {

    @Override
    public final boolean offer(Object o) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
