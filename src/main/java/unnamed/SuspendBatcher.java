/*
 * Batches suspended callers until the next resumeAll call. suspendBatch queues a block with its
 * continuation and, for the first waiter of a round, invokes the starter outside the lock;
 * resumeAll swaps the queues, runs every queued block with the frame time and resumes each caller
 * with its result. The generation counter packs a four-bit round number in bits 27 to 30 and a
 * waiter count in the low 27 bits, and each cancellation handler receives the round in which its
 * entry was queued. A stored starter failure fails current and later callers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function2;

public final class SuspendBatcher implements ContextElement {
    /**
     * Guards both queues, the failure and the queue swap; resumeAll also holds it while the blocks
     * run.
     */
    public final Object lock;
    public final VoidAction starter;
    public WaiterQueue pending;
    public WaiterQueue spare;
    public final GenerationCounter generation;
    public Throwable failure;

    public SuspendBatcher(VoidAction starter) {
        this.starter = starter;
        this.lock = new Object();
        this.generation = new GenerationCounter(0);
        this.pending = new WaiterQueue();
        this.spare = new WaiterQueue();
    }

    public final void resumeAll(long frameTime) {
        synchronized (lock) {
            WaiterQueue queue = pending;
            // After the swap, callers arriving once the lock is released land in the spare queue,
            // which the previous resume left empty, and so belong to the next round.
            pending = spare;
            spare = queue;

            // Advance the generation kept in the top bits and reset the waiter count to zero
            AtomicInteger counter = generation;
            int old;
            do {
                old = counter.get();
            } while (!counter.compareAndSet(old, (((old >>> 27) & 15) + 1 & 15) << 27));

            int size = queue.size;
            for (int i = 0; i < size; i++) {
                WaiterEntry entry = (WaiterEntry) queue.get(i);
                UnaryFunction block = entry.block;
                if (block != null) {
                    ResumableContinuation cont = entry.continuation;
                    if (cont != null) {
                        Object result;
                        try {
                            result = block.invoke(frameTime);
                        } catch (Throwable t) {
                            // A throwing block resumes only its own caller with the failure; later
                            // entries still run.
                            result = new FailureResult(t);
                        }
                        cont.resumeWith(result);
                    }
                }
            }
            queue.clear();
        }
    }

    @Override
    public final Object suspendBatch(UnaryFunction block, SuspendFrame continuation) {
        ResumableContinuation cont = new ResumableContinuation(1, SuspendIntrinsicsKt.intercepted(continuation));
        cont.initCancellability();

        WaiterEntry entry = new WaiterEntry();
        entry.block = block;
        entry.continuation = cont;

        IndexRef ref = new IndexRef();
        ref.value = -1;

        boolean isFirst;
        synchronized (lock) {
            Throwable failure = this.failure;
            if (failure != null) {
                cont.resumeWith(new FailureResult(failure));
                // With a stored failure, the caller is resumed at once and nothing is queued or
                // counted.
                return cont.getResult();
            }

            AtomicInteger counter = generation;
            int old;
            int updated;
            do {
                old = counter.get();
                updated = old + 1;
            } while (!counter.compareAndSet(old, updated));

            // Only the first waiter since the last resume calls the starter
            isFirst = (old & 134217727) == 0;

            // The round number is taken from the updated counter and passed to the cancellation
            // handler.
            ref.value = updated >>> 27 & 15;
            pending.add(entry);
        }

        // Registered outside the lock, after the entry is queued.
        cont.invokeOnCancellation(new CancelHandler(entry, this, ref));

        if (isFirst) {
            VoidAction starter = this.starter;
            try {
                starter.invoke();
            } catch (Throwable t) {
                synchronized (lock) {
                    // Only the first failure is stored; once one is set, this block changes
                    // nothing.
                    if (failure == null) {
                        failure = t;
                        WaiterQueue queue = pending;
                        Object[] array = queue.items;
                        int size = queue.size;
                        for (int i = 0; i < size; i++) {
                            ResumableContinuation waiter = ((WaiterEntry) array[i]).continuation;
                            if (waiter != null) {
                                waiter.resumeWith(new FailureResult(t));
                            }
                        }
                        pending.clear();

                        AtomicInteger counter = generation;
                        int old;
                        do {
                            old = counter.get();
                        } while (!counter.compareAndSet(old, ((old >>> 27 & 15) + 1 & 15) << 27));
                    }
                }
            }
        }

        return cont.getResult();
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Context-element plumbing: fold applies the operation to this element, and get, minusKey
        // and plus delegate to ContextOps.
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextEntry get(ContextKey key) {
        return ContextOps.getElement(this, key);
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return ContextOps.minusKey(this, key);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ContextOps.plus(this, context);
    }
}
