package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor2 implements Executor {
    public final TaskRunnable drainTask = new TaskRunnable(this, 19);
    public boolean scheduled;
    public final ArrayDeque queue = new ArrayDeque();
    public final DelegateExecutor delegate;

    public SerialExecutor2(DelegateExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        // The enqueue and the handoff share the queue lock. If the delegate rejects drainTask, the
        // runnable just added is removed and never runs, and the rejection is rethrown to the caller.
        synchronized (queue) {
            queue.addLast(runnable);
            try {
                delegate.execute(drainTask);
            } catch (RejectedExecutionException e) {
                queue.removeLast();
                throw e;
            }
        }
    }
}
