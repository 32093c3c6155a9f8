/*
 * Tasks are ordered by compareTo, with the smallest at index 0 and the children of slot i at 2i+1
 * and 2i+2. Each task stores its own slot in heapIndex and a reference back to the queue, and swap
 * keeps heapIndex in step. add grows the array when it is full and sifts the new task up. removeAt
 * moves the last task into the gap, sifts it up or down, and detaches the removed task. add casts
 * this to DelayedTaskQueue, so instances must be of that type.
 */
package unnamed;

import java.util.Arrays;

// Binary min-heap of delayed tasks; the size lives in a volatile field written through Unsafe.
public abstract class ScheduledTaskHeap {
    private volatile int _size$volatile;
    /**
     * Found once by reflection; a failure is rethrown unchecked from the static initializer.
     */
    public static final long sizeOffset;


    public DelayedTask2[] heap;

    static {
        try {
            sizeOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ScheduledTaskHeap.class.getDeclaredField("_size$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void add(DelayedTask2 delayedTask) {
        DelayedTask2[] taskArr;
        delayedTask.setHeap((DelayedTaskQueue) this);
        DelayedTask2[] taskArr2 = this.heap;
        // The first add allocates 4 slots and a full array doubles: 4, then 8, then 16.
        if (taskArr2 == null) {
            taskArr = new DelayedTask2[4];
            this.heap = taskArr;
        } else if (size() >= taskArr2.length) {
            int size = size();
            Object[] copyOf = Arrays.copyOf(taskArr2, size * 2);
            DelayedTask2[] taskArr3 = (DelayedTask2[]) copyOf;
            this.heap = taskArr3;
            taskArr = taskArr3;
        } else {
            taskArr = taskArr2;
        }
        int size2 = size();
        // The size is raised before the task is stored, so the new task goes in at the old size;
        // with size 3 it lands at 3, whose parent is (3-1)/2 = 1.
        UnsafeAccess.UNSAFE.putIntVolatile(this, sizeOffset, size2 + 1);
        taskArr[size2] = delayedTask;
        delayedTask.heapIndex = size2;
        siftUp(size2);
    }

    public final int size() {
        return UnsafeAccess.UNSAFE.getIntVolatile(this, sizeOffset);
    }

    /**
     * Index i must be below the current size. Example with size 5 and i = 1: the size drops to 4,
     * swap(1, 4) puts the last task at 1 and the removed one at 4, and the moved task then sifts
     * up or down, so slot 4 is freed.
     */
    public final DelayedTask2 removeAt(int i) {
        DelayedTask2[] taskArr = this.heap;
        int size = size() - 1;
        UnsafeAccess.UNSAFE.putIntVolatile(this, sizeOffset, size);
        siftDown:
        if (i < size()) {
            swap(i, size());
            int i3 = (i - 1) / 2;
            if (i > 0) {
                DelayedTask2 delayedTask = taskArr[i];
                delayedTask.getClass();
                DelayedTask2 delayedTask2 = taskArr[i3];
                delayedTask2.getClass();
                // A moved task smaller than its parent can only go up, so the downward pass is
                // skipped.
                if (delayedTask.compareTo(delayedTask2) < 0) {
                    swap(i, i3);
                    siftUp(i3);
                    break siftDown;
                }
            }
            while (true) {
                int i4 = (i * 2) + 1;
                if (i4 >= size()) {
                    break;
                }
                DelayedTask2[] taskArr2 = this.heap;
                taskArr2.getClass();
                int i5 = i4 + 1;
                // Picks the smaller of the two children; a missing right child leaves the left
                // one.
                if (i5 < size()) {
                    DelayedTask2 delayedTask3 = taskArr2[i5];
                    delayedTask3.getClass();
                    DelayedTask2 delayedTask4 = taskArr2[i4];
                    delayedTask4.getClass();
                    if (delayedTask3.compareTo(delayedTask4) < 0) {
                        i4 = i5;
                    }
                }
                DelayedTask2 delayedTask5 = taskArr2[i];
                delayedTask5.getClass();
                DelayedTask2 delayedTask6 = taskArr2[i4];
                delayedTask6.getClass();
                // Stops once the task is not greater than its smaller child.
                if (delayedTask5.compareTo(delayedTask6) <= 0) {
                    break;
                }
                swap(i, i4);
                i = i4;
            }
        }
        DelayedTask2[] taskArr3 = this.heap;
        taskArr3.getClass();
        // After the reordering, the removed task is always at the slot equal to the new size.
        DelayedTask2 delayedTask7 = taskArr3[size()];
        delayedTask7.getClass();
        delayedTask7.setHeap(null);
        delayedTask7.heapIndex = -1;
        DelayedTask2[] taskArr4 = this.heap;
        taskArr4.getClass();
        // The freed slot is nulled so the array does not keep the task reachable.
        taskArr4[size()] = null;
        return delayedTask7;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            DelayedTask2[] taskArr = this.heap;
            taskArr.getClass();
            int i2 = (i - 1) / 2;
            Comparable comparable = taskArr[i2];
            comparable.getClass();
            DelayedTask2[] taskArr2 = this.heap;
            taskArr2.getClass();
            DelayedTask2 delayedTask = taskArr2[i];
            delayedTask.getClass();
            // Stops at a parent that is not greater than the task.
            if (comparable.compareTo(delayedTask) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    public final void swap(int i, int i2) {
        DelayedTask2[] taskArr = this.heap;
        taskArr.getClass();
        DelayedTask2 delayedTask = taskArr[i2];
        delayedTask.getClass();
        DelayedTask2[] taskArr2 = this.heap;
        taskArr2.getClass();
        DelayedTask2 delayedTask2 = taskArr2[i];
        delayedTask2.getClass();
        DelayedTask2[] taskArr3 = this.heap;
        taskArr3.getClass();
        taskArr3[i] = delayedTask;
        taskArr3[i2] = delayedTask2;
        // Both tasks get their new slot so that removeAt can later be called with heapIndex.
        delayedTask.heapIndex = i;
        delayedTask2.heapIndex = i2;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
