/*
 * A future that forwards every call to the wrapped ListenableTask: listener registration,
 * cancellation, both forms of get, the status checks and toString. This lets a task be used
 * wherever a ChainableFuture is expected. The wrapper keeps no state of its own, so its completion
 * and cancellation always reflect the delegate.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingFuture extends ChainableFuture {
	public final ListenableTask delegate;

	public ForwardingFuture(ListenableTask task) {
		// A null task fails here with a NullPointerException, instead of failing later at first
		// use.
		task.getClass();
		this.delegate = task;
	}

	@Override
	public final void addListener(Runnable runnable, Executor executor) {
		this.delegate.addListener(runnable, executor);
	}

	@Override
	public final boolean cancel(boolean z) {
		return this.delegate.cancel(z);
	}

	@Override
	public final Object get() throws InterruptedException, ExecutionException {
		return this.delegate.get();
	}

	@Override
	public final boolean isCancelled() {
		return this.delegate.isCancelled();
	}

	@Override
	public final boolean isDone() {
		return this.delegate.isDone();
	}

	@Override
	public final String toString() {
		return this.delegate.toString();
	}

	@Override
	public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
		return this.delegate.get(j, timeUnit);
	}
}
