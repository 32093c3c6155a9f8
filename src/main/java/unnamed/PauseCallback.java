/*
 * Several callbacks can share one int[] counter. Each call decrements counter[0] and runs onPaused
 * only when the count reaches zero. With a count of two, the action runs after the second call.
 */
package unnamed;

/**
 * Counts down the pending pre-pause steps and runs the completion action once the last one reports in.
 */
public final class PauseCallback implements Callback {
    public final int mode;
    public final int[] counter;
    public final CompletionAction onPaused;

    public PauseCallback(int[] pendingCallbacks, CompletionAction onPaused, int triggerMode) {
        this.mode = triggerMode;
        this.counter = pendingCallbacks;
        this.onPaused = onPaused;
    }

    @Override
    public final void call(Object... args) {
        // Mode 0 logs that polling finished and any other mode logs that writing finished; both
        // modes count down the same way.
        switch (this.mode) {
            case 0:
                PollingTransport.logger.fine("pre-pause polling complete");
                if (--this.counter[0] == 0) {
                    this.onPaused.run();
                }
                break;
            default:
                PollingTransport.logger.fine("pre-pause writing complete");
                if (--this.counter[0] == 0) {
                    this.onPaused.run();
                }
                break;
        }
    }
}
