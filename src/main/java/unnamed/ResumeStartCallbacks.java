/*
 * Activity callbacks, registered on each activity before it is created, that forward each resume
 * to the shared state and count started activities.
 */
package unnamed;

import android.app.Activity;

public final class ResumeStartCallbacks extends EmptyActivityCallbacks {
    final AppLifecycleState outer;

    public ResumeStartCallbacks(AppLifecycleState outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        activity.getClass();
        this.outer.activityResumed();
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        activity.getClass();
        AppLifecycleState state = this.outer;
        int i = state.startedCount + 1;
        state.startedCount = i;
        // Only the first start after a dispatched ON_STOP sends ON_START; clearing stopSent keeps
        // later starts from repeating it.
        if (i == 1 && state.stopSent) {
            state.registry.dispatchEvent(LifecycleEvent.ON_START);
            state.stopSent = false;
        }
    }
}
