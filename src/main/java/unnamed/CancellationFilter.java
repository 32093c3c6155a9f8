/*
 * A coroutine scope that treats a ChildCancelledException from a child as already handled and
 * returns true. It passes every other throwable to cancelImpl and returns that result.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class CancellationFilter extends ScopedCoroutine {

    public CancellationFilter(Continuation2 delegate, Config config) {
        super(delegate, config);
    }

    @Override
    public final boolean childCancelled(Throwable throwable) {
        if (throwable instanceof ChildCancelledException) return true;
        return cancelImpl(throwable);
    }
}
