/*
 * Binds a Handler to the constructing thread's looper, or the main looper if that thread has none,
 * and starts with posted false and a FlushTask bound to this instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UiPoster {
    public final Handler handler;
    public final Callback callback;
    public final AtomicBoolean posted;
    public final FlushTask flushTask;

    public UiPoster(Callback callback) {
        Looper looper = Looper.myLooper();

        this.handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        this.callback = callback;
        this.posted = new AtomicBoolean(false);
        this.flushTask = new FlushTask(this, 11);
    }
}
