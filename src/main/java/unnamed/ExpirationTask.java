/*
 * Runnable that notifies an ExpirationHandler.Listener of expiry when run, unless it has been
 * cancelled first. It reads the listener through this instance's reference as io.bidmachine.i.
 */
package unnamed;

import io.bidmachine.ExpirationHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ExpirationTask implements Runnable {

    /**
     * Setting this to true stops any later run from notifying. It is atomic so that another thread
     * can cancel the task.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    @Override
    public final void run() {
        if (!cancelled.get()) {
            ExpirationHandler.Listener listener = (ExpirationHandler.Listener) ((io.bidmachine.i) this).c.get();
            // The listener reference may be empty, and then the run does nothing.
            if (listener != null) {
                listener.onExpired();
            }
        }
    }
}
