/*
 * Links a cancellable continuation to its owning completion node. Cancel requests go to the
 * owner's onChildCancelled, isCancellable always returns true, and onCancelled tells the
 * continuation that its parent, the owner, was cancelled.
 */
package unnamed;

public final class ContinuationResumer extends CompletionNode implements ChildLink {
    public final CancellableChild continuation;

    public ContinuationResumer(CancellableChild continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean tryCancel(Throwable cause) {
        return owner().onChildCancelled(cause);
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        continuation.onParentCancelled(owner());
    }
}
