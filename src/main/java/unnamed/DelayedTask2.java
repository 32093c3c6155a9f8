/*
 * A delayed task that sits in a ScheduledTaskHeap ordered by nanoTime. Its _heap field points at
 * its heap or at a disposed marker, and heapIndex gives its slot. addLastIf inserts the task
 * unless it was disposed or the event loop has completed, dispose removes it and marks it disposed
 * for good, and setHeap refuses to attach a disposed task. Both addLastIf and dispose lock the
 * task before the queue, which keeps one lock order.
 */
package unnamed;

public abstract class DelayedTask2 implements Runnable, Comparable, TaskHandle {
    public long nanoTime;
    private volatile Object _heap;
    public int heapIndex;

    public DelayedTask2(long nanoTime) {
        this.nanoTime = nanoTime;
        // Starts at -1, before any heap slot is assigned.
        this.heapIndex = -1;
    }

    // Returns 0 when queued, 1 when the event loop is already completed, 2 when this task was disposed
    public final int addLastIf(long now, ScheduledTaskHeap queue, EventLoopBase eventLoop) {
        synchronized (this) {
            if (this._heap == HeapMarkers.DISPOSED_TASK) {
                return 2;
            }
            synchronized (queue) {
                DelayedTask2 firstTask = null;
                boolean completed = false;
                DelayedTask2[] tasks = queue.heap;
                if (tasks != null) {
                    firstTask = tasks[0];
                }
                if (UnsafeHolder.UNSAFE.getIntVolatile(eventLoop, EventLoopBase.completedFlagOffset) != 0) {
                    completed = true;
                }
                if (completed) {
                    return 1;
                }
                // The queue clock only moves forward and never passes the earliest queued time.
                // With timeNow 100, the first task at 90 and now 120, now drops to 90 and timeNow
                // stays 100.
                if (firstTask == null) {
                    queue.timeNow = now;
                } else {
                    long firstTime = firstTask.nanoTime;
                    if (firstTime - now < 0) {
                        now = firstTime;
                    }
                    if (now - queue.timeNow > 0) {
                        queue.timeNow = now;
                    }
                }
                long ownTime = this.nanoTime;
                long minTime = queue.timeNow;
                // A deadline earlier than the queue clock is raised to it, so with timeNow 100 a
                // task due at 80 is stored as 100. Times are compared by subtracting, which keeps
                // the order correct when nanoTime values wrap past Long.MAX_VALUE.
                if (ownTime - minTime < 0) {
                    this.nanoTime = minTime;
                }
                queue.add(this);
                return 0;
            }
        }
    }

    @Override
    public final int compareTo(Object obj) {
        int result;
        // Uses the sign of the difference rather than a direct comparison, matching the
        // subtraction-based ordering in addLastIf.
        long diff = this.nanoTime - ((DelayedTask2) obj).nanoTime;
        if (diff > 0) {
            result = 1;
        } else if (diff >= 0) {
            result = 0;
        } else {
            result = -1;
        }
        return result;
    }

    public final void setHeap(ScheduledTaskHeap queue) {
        if (this._heap != HeapMarkers.DISPOSED_TASK) {
            this._heap = queue;
        } else {
            BindingErrors.fail("Failed requirement.");
        }
    }

    @Override
    public final void dispose() {
        ScheduledTaskHeap scheduledTaskHeap;
        synchronized (this) {
            Sentinel disposed = HeapMarkers.DISPOSED_TASK;
            if (this._heap == disposed) {
                return;
            }
            if (this._heap instanceof ScheduledTaskHeap) {
                scheduledTaskHeap = (ScheduledTaskHeap) this._heap;
            } else {
                scheduledTaskHeap = null;
            }
            if (scheduledTaskHeap != null) {
                synchronized (scheduledTaskHeap) {
                    // Rechecked under the queue lock before removing the slot at heapIndex.
                    if (this._heap instanceof TaskHeapBase) {
                        scheduledTaskHeap.removeAt(this.heapIndex);
                    }
                }
            }
            // Marked disposed even if it was never queued, so a later addLastIf returns 2.
            this._heap = disposed;
        }
    }

    @Override
    public String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("Delayed[nanos="), this.nanoTime, ']');
    }
}
