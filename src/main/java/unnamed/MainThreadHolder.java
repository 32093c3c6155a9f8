/*
 * Caches the main looper thread's id once when the class loads. If reading it throws, -1 is stored
 * instead.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThreadHolder {
    public static final long mainThreadId;

    static {
        long id;
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (final Exception ex) {
            id = -1L;
        }
        mainThreadId = id;
    }
}
