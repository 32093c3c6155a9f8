/*
 * Job completion listener that disposes the held resource whenever the job completes, ignoring the
 * throwable. isOnCancelling returns false.
 */
package unnamed;

public final class DisposeOnErrorObserver extends JobListener {

    public final DisposableResource disposable;

    public DisposeOnErrorObserver(final DisposableResource disposable) {
        this.disposable = disposable;
    }

    @Override
    public final void onCompletion(final Throwable t) {
        this.disposable.dispose();
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }
}
