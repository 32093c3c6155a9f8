/*
 * Cancellation exception with a fixed message, thrown when a coroutine scope leaves the
 * composition.
 */
package unnamed;

import androidx.compose.runtime.internal.PlatformOptimizedCancellationException;

public final class CompositionLeftException extends PlatformOptimizedCancellationException {

    public CompositionLeftException() {
        super("The coroutine scope left the composition");
    }
}
