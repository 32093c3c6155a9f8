/*
 * Presents a j61 as an Executor: each Runnable goes to the dispatcher's h when p accepts the
 * shared DispatcherKey, otherwise it runs at once.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {

    public final j61 dispatcher;

    public ExecutorAdapter(j61 coroutineDispatcher) {
        this.dispatcher = coroutineDispatcher;
    }

    @Override
    public final void execute(Runnable runnable) {
        j61 coroutineDispatcher = this.dispatcher;
        DispatcherKey key = DispatcherKey.INSTANCE;
        if (coroutineDispatcher.p(key)) {
            coroutineDispatcher.h(key, runnable);
            return;
        }
        // Runs synchronously on the calling thread, so execute returns only after the task
        // finishes.
        runnable.run();
    }

    @Override
    public final String toString() {
        return this.dispatcher.toString();
    }
}
