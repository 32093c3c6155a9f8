/*
 * Bundles a notification with a package name and an id. toString lists the package name and id,
 * and the tag it prints is always null.
 */
package unnamed;

import android.app.Notification;

public final class NotifyTask {
    public final int id;
    public final Notification notification;
    public final String packageName;

    public NotifyTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotifyTask[");
        sb.append("packageName:");
        sb.append(this.packageName);
        sb.append(", id:");
        return StringBuilderUtils.appendIntAndFinish(", tag:null]", this.id, sb);
    }
}
