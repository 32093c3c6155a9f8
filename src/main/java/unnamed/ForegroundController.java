/*
 * Contract for running with a notification in the foreground, ending that, and stopping.
 */
package unnamed;

import android.app.Notification;

public interface ForegroundController {
    void endForeground(boolean dismissNotification);

    void runAsForeground(int id, Notification notification);

    void stop();
}
