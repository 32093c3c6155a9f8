/*
 * Runs tasks one after another on a shared ExecutorService by chaining each enqueued Runnable onto
 * the Task returned for the previous one. The lock keeps two concurrent enqueue calls from
 * chaining onto the same tail. execute() skips the chain and submits straight to the executor, so
 * it gives no ordering.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock = new Object();
    public Task tail = Tasks.forResult(null);

    public SerialExecutor(final ExecutorService executor) {
        this.executor = executor;
    }

    public final Task enqueue(final Runnable task) {
        synchronized (lock) {
            tail = tail.continueWithTask(executor, new RunnableContinuation(task));
            return tail;
        }
    }

    @Override
    public final void execute(final Runnable command) {
        executor.execute(command);
    }
}
