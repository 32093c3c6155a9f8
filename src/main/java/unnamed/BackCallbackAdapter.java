/*
 * Bridges the platform's predictive back callback to a BackListener and wraps each BackEvent in a
 * new BackEventInfo. Start, progress and cancel are forwarded only while the shared holder has a
 * non-null callback, so they stop reaching the listener once it is cleared.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final BackCallbackHolder holder;
    public final BackListener listener;

    public BackCallbackAdapter(BackCallbackHolder holder, BackListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    public void onBackStarted(BackEvent backEvent) {
        BackCallbackHolder holder = this.holder;
        if (holder.callback != null) {
            this.listener.onStarted(new BackEventInfo(backEvent));
        }
    }

    public void onBackProgressed(BackEvent backEvent) {
        BackCallbackHolder holder = this.holder;
        if (holder.callback != null) {
            this.listener.onProgressed(new BackEventInfo(backEvent));
        }
    }

    /**
     * Unlike the other three callbacks, invoke is forwarded without checking holder.callback.
     */
    public void onBackInvoked() {
        this.listener.onInvoked();
    }

    public void onBackCancelled() {
        BackCallbackHolder holder = this.holder;
        if (holder.callback != null) {
            this.listener.onCancelled();
        }
    }
}
