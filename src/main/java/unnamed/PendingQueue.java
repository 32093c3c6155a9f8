/*
 * Reads the head of pendingHolder's string deque and parses it into an OperationEntry.
 * pendingHolder starts null and must be assigned before parseCurrent runs.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class PendingQueue {
    public static WeakReference instanceRef;
    public final ScheduledThreadPoolExecutor executor;
    public ComponentHolder pendingHolder;

    public PendingQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.executor = scheduledThreadPoolExecutor;
    }

    // Reads the head entry, stored as "first!second", without removing it.
    public final synchronized OperationEntry parseCurrent() {
        ComponentHolder holder = this.pendingHolder;
        String current;
        // Locks the deque itself, so the peek cannot interleave with any writer that locks the
        // same deque.
        synchronized ((ArrayDeque) holder.entries) {
            current = (String) ((ArrayDeque) holder.entries).peek();
        }
        Pattern pattern = OperationEntry.pattern;
        if (!TextUtils.isEmpty(current)) {
            // A limit of -1 keeps trailing empty parts, so "a!" gives ("a",""), while "a" or
            // "a!b!c" yields null.
            String[] parts = current.split("!", -1);
            if (parts.length == 2) {
                return new OperationEntry(parts[0], parts[1]);
            }
        }
        return null;
    }
}
