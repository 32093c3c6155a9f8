/*
 * Presents a delegate as an ExecutorService whose submissions return ObservableFuture. The mode
 * field is fixed by the constructor used and sets the behavior. Mode 0 forwards execute and every
 * lifecycle call to the delegate. Mode 1 forwards only execute, reports never being shut down or
 * terminated, and throws UnsupportedOperationException from shutdown, shutdownNow and
 * awaitTermination. Submission goes through AbstractExecutorService, which wraps each task with
 * newTaskFor and passes it to execute.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends AbstractExecutorService implements AutoCloseable, ExecutorService {
    public final int mode;
    public final ExecutorService delegate;

    /**
     * The getClass call makes a null delegate throw NullPointerException here, at construction,
     * rather than on first use.
     */
    public DelegatingExecutorService(ExecutorService delegate) {
        this.mode = 0;
        delegate.getClass();
        this.delegate = delegate;
    }

    /**
     * Overload resolution picks this constructor whenever the argument's static type is
     * ThreadPoolExecutor, so such a pool always gets mode 1.
     */
    public DelegatingExecutorService(ThreadPoolExecutor delegate) {
        this.mode = 1;
        this.delegate = delegate;
    }

    @Override
    public final boolean isShutdown() {
        return switch (this.mode) {
            case 0 -> this.delegate.isShutdown();
            default -> false;
        };
    }

    @Override
    public final boolean isTerminated() {
        return switch (this.mode) {
            case 0 -> this.delegate.isTerminated();
            default -> false;
        };
    }

    @Override
    public final void shutdown() {
        switch (this.mode) {
            case 0 -> this.delegate.shutdown();
            default -> throw new UnsupportedOperationException();
        }
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return switch (this.mode) {
            case 0 -> this.delegate.shutdownNow();
            default -> throw new UnsupportedOperationException();
        };
    }

    /**
     * Shuts down, then waits in one-day slices until termination is seen. The first interrupt
     * triggers shutdownNow and waiting goes on; later interrupts are absorbed, and the interrupt
     * flag is restored at the end. In mode 1 isTerminated is false, so shutdown is reached and its
     * UnsupportedOperationException leaves close.
     */
    @Override
    public final void close() {
        if (this != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1, TimeUnit.DAYS);
                    }
                    catch (InterruptedException _) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return switch (this.mode) {
            case 0 -> this.delegate.awaitTermination(timeout, unit);
            default -> { unit.getClass(); throw new UnsupportedOperationException(); }
        };
    }

    @Override
    public final void execute(Runnable command) {
        int mode = this.mode;
        Executor delegate = this.delegate;
        switch (mode) {
            case 0 -> delegate.execute(command);
            // getClass rejects a null command with NullPointerException before the pool sees it.
            default -> { command.getClass(); ((ThreadPoolExecutor) delegate).execute(command); }
        }
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return new FutureTaskAdapter(callable);
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
        return new FutureTaskAdapter(Executors.callable(runnable, value));
    }

    /**
     * AbstractExecutorService.submit passes the FutureTaskAdapter built by newTaskFor to execute
     * and returns that same object, so the cast depends on the adapter being an ObservableFuture.
     */
    public final ObservableFuture submit(Callable task) {
        return (ObservableFuture) super.submit(task);
    }

    @Override
    public final Future submit(Runnable task) {
        return (ObservableFuture) super.submit(task);
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        return (ObservableFuture) super.submit(task, result);
    }

    @Override
    public String toString() {
        return switch (this.mode) {
            case 0 -> super.toString() + "[" + this.delegate + "]";
            default -> super.toString();
        };
    }
}
