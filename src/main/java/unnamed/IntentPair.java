/*
 * Holds an id range, two pending intents and a dispatched flag that starts false and can be
 * changed after construction.
 */
package unnamed;

import android.app.PendingIntent;

public final class IntentPair {
    public final int minId;
    public final int maxId;
    public final PendingIntent primaryIntent;
    public final PendingIntent secondaryIntent;
    public boolean dispatched = false;

    public IntentPair(
            int resultCode, int minId, int maxId, long timestamp, long offset, PendingIntent intentA, PendingIntent intentB, PendingIntent intentC, PendingIntent intentD) {
        this.minId = minId;
        this.maxId = maxId;
        // intentA becomes the primary intent and intentB the secondary intent.
        this.primaryIntent = intentA;
        this.secondaryIntent = intentB;
    }

}
