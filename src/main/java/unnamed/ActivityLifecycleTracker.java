/*
 * Keeps a shared AppLifecycleState in step with activity callbacks. Before each activity is
 * created, it registers a ResumeStartCallbacks on that activity, which counts starts and forwards
 * resumes. On pause it lowers the resumed count and, once that count reaches zero, schedules the
 * state's delayed pause runnable. On stop it lowers the started count and can dispatch ON_STOP. On
 * API levels below 29 it also gives the state's initialization listener to the report fragment
 * when the activity is created.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleTracker extends EmptyActivityCallbacks {
    final AppLifecycleState outer;
    public ActivityLifecycleTracker(AppLifecycleState outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        if (Build.VERSION.SDK_INT < 29) {
            int i = LifecycleReportFragment.classMarker;
            // The report fragment must already be attached under this tag, because a missing
            // fragment makes the getClass call below throw a NullPointerException.
            Fragment findFragmentByTag = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            findFragmentByTag.getClass();
            ((LifecycleReportFragment) findFragmentByTag).processListener = this.outer.initializationListener;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        AppLifecycleState state = this.outer;
        int i = state.resumedCount - 1;
        state.resumedCount = i;
        if (i == 0) {
            Handler handler = state.handler;
            handler.getClass();
            // The pause is not dispatched here but deferred by 700 ms through the shared handler.
            handler.postDelayed(state.delayedPauseRunnable, 700);
        }
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        ActivityHooks.registerCallbacks(activity, new ResumeStartCallbacks(this.outer));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
        AppLifecycleState state = this.outer;
        int i = state.startedCount - 1;
        state.startedCount = i;
        // ON_STOP goes out only when the last started activity stops and pauseSent is already
        // true; stopSent then lets ResumeStartCallbacks send ON_START on the next first start.
        if (i == 0 && state.pauseSent) {
            state.registry.dispatchEvent(LifecycleEvent.ON_STOP);
            state.stopSent = true;
        }
    }
}
