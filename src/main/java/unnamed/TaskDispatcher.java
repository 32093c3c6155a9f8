/*
 * Base executor whose dispatch first passes the flag to a FlaggedRunnable, then enqueues the task;
 * failures from either step are swallowed, so dispatch never throws. Subclasses supply enqueue and
 * scheduleDelayed.
 */
package unnamed;

public abstract class TaskDispatcher implements TaskExecutor {
    public final void dispatch(Runnable runnable, boolean z) {
        FlaggedRunnable flaggedRunnable = runnable instanceof FlaggedRunnable ? (FlaggedRunnable) runnable : null;
        if (flaggedRunnable != null) {
            // onDispatch runs before enqueue, so the runnable learns the flag before it can be
            // executed.
            try {
                flaggedRunnable.onDispatch(z);
            } catch (Throwable unused) {
            }
        }
        try {
            enqueue(runnable);
        } catch (Throwable unused2) {
        }
    }

    public abstract void enqueue(Runnable runnable);

    public abstract void scheduleDelayed(long j, Runnable runnable);
}
