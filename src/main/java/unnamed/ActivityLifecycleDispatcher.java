/*
 * Routes Android activity lifecycle events to one of several handler groups chosen by the
 * constructor's type, so one class can be registered as several callback objects. Type 0 forwards
 * resume and pause to the shared session tracker. Type 1 keeps foreground counts, timing, sensor
 * listening and view binding in ActivityTracker and related static state. Type 2 notifies the
 * campaign tracker, type 3 queues SDK tasks on resume and when the billing proxy stops, and type 4
 * records the resumed activity's title. Any other type records the current activity and posts
 * dispatch tasks. All tracked state is static and shared by every instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

// Activity lifecycle callbacks; 'type' selects which set of handlers runs.
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared instance of the type 0 group, which reacts only to resume and pause, through
     * sessionTracker.
     */
    public static final ActivityLifecycleDispatcher INSTANCE = new ActivityLifecycleDispatcher(0);

    /**
     * Type 0 instances send it state 1 on resume and state 2 on pause. While it is null, a resume
     * is remembered in deferredResume and a pause is dropped.
     */
    public static ContextHolder sessionTracker;
    /**
     * Set true when a type 0 resume arrives before sessionTracker is assigned; nothing in this
     * class clears it.
     */
    public static boolean deferredResume = false;

    /**
     * Selects the handler group in every callback: values 0 to 4 pick a specific group, and any
     * other value takes the default branches.
     */
    public final int type;

    public ActivityLifecycleDispatcher(int type) {
        this.type = type;
    }

    private void handleCreated(Activity activity, Bundle bundle) {
    }

    private void handleSaveState(Activity activity, Bundle bundle) {
    }

    private void handleStopped(Activity activity) {
    }

    private void handleDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Only type 1 does work on creation, and there is no default branch, so every other type
        // ignores this event.
        switch (type) {
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 1:
                com.facebook.b sdkDefaults = com.facebook.internal.f0.a;
                ScheduledExecutorService scheduledExecutorService = ActivityTracker.executor;
                // acquires and releases the SDK lock
                synchronized (com.facebook.s.b) {
                }
                // The submitting thread first has to take the SDK lock, so the task is queued only
                // after no other thread holds it.
                ActivityTracker.executor.execute(new SdkTask(3));
                break;
            case 0:
                break;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (type) {
            case 2:
                // Type 2 passes every started and resumed activity to the campaign tracker, and
                // skips silently when no tracker exists.
                CampaignTracker campaignTracker = CampaignTracker.holder.getInstance();
                if (campaignTracker != null) {
                    campaignTracker.onActivity(activity);
                }
                return;
            case 3:
                return;
            case 4:
                return;
            case 1:
                // Counts started activities; onActivityStopped decrements it, so the count equals
                // the starts minus the stops seen by type 1 instances.
                ActivityTracker.startedCount++;
                com.facebook.b sdkDefaults = com.facebook.internal.f0.a;
                ScheduledExecutorService scheduledExecutorService = ActivityTracker.executor;
                synchronized (com.facebook.s.b) {
                }
                return;
            case 0:
                return;
            default:
                try {
                    // Held weakly so the activity can still be garbage collected once it is gone;
                    // any error here is swallowed.
                    ActivityHolder.current = new WeakReference<>(activity);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (type) {
            case 2:
                CampaignTracker campaignTracker = CampaignTracker.holder.getInstance();
                if (campaignTracker != null) {
                    campaignTracker.onActivity(activity);
                    return;
                }
                return;
            case 3:
                try {
                    // Type 3 hands a task to the SDK executor on every resume; an exception from
                    // getting the executor or from submitting is ignored.
                    com.facebook.s.c().execute(new SdkTask(12));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                TitleTracker titleTracker = TitleTracker.INSTANCE;
                // This block is skipped once the title tracker is in the disabled set, and
                // failures inside it are reported against the tracker.
                if (!ErrorReporter.disabledObjects.contains(titleTracker)) {
                    try {
                        com.facebook.s sdkInstance = com.facebook.s.a;
                        // When this check fails, the tracker is reset instead of recording this
                        // activity.
                        if (!com.facebook.e0.c()) {
                            TitleTracker.reset();
                            return;
                        }
                        TitleTracker.activityRef = new WeakReference<>(activity);
                        AtomicReference atomicReference = TitleTracker.currentTitle;
                        CharSequence title = activity.getTitle();
                        String titleText;
                        // Stores the title text, or null when the title is null or empty. For
                        // example, a title of Home stores Home, while an empty title stores null.
                        atomicReference.set((title == null || (titleText = title.toString()) == null || titleText.length() <= 0) ? null : titleText);
                        return;
                    } catch (Throwable e) {
                        ErrorReporter.report(titleTracker, e);
                        return;
                    }
                }
                return;
            case 1:
                com.facebook.b sdkDefaults = com.facebook.internal.f0.a;
                ScheduledExecutorService scheduledExecutorService = ActivityTracker.executor;
                synchronized (com.facebook.s.b) {
                }
                // Becomes the current activity; onActivityDestroyed clears it only if the
                // destroyed activity is still this one.
                ActivityTracker.currentActivity = new WeakReference<>(activity);
                // Counts resumes minus pauses; onActivityPaused decrements it and clamps it at
                // zero.
                ActivityTracker.foregroundCount.incrementAndGet();
                ActivityTracker.refresh();
                // One timestamp serves both as the last resume time and as the input to the timing
                // task below, so the two always agree.
                long resumeTime = ActivityTracker.lastResumeTime = System.currentTimeMillis();
                String activityName = com.facebook.internal.p0.k(activity);
                // Reaching the billing proxy reopens the one-shot flag, so leaving it later can
                // trigger at most one of the two billing tasks.
                if (activityName.equals("ProxyBillingActivity")) {
                    ActivityTracker.billingHandled = false;
                }
                SensorListener sensorListener = SensorTracker.sensorListener;
                SensorTracker sensorTracker = SensorTracker.INSTANCE;
                // Sensor work runs only when the sensor tracker class is not disabled and its
                // enabled flag is set; errors are reported against the class.
                if (!ErrorReporter.disabledObjects.contains(SensorTracker.class)) {
                    try {
                        if (SensorTracker.enabled.get()) {
                            try {
                                // Registered with the matcher before settings are read.
                                // onActivityPaused removes it, and onActivityDestroyed drops its
                                // entry, which is keyed by hash code.
                                ActivityMatcher.holder.getInstance().addActivity(activity);
                                Context applicationContext = activity.getApplicationContext();
                                String applicationId = com.facebook.s.b();
                                com.facebook.internal.z settings = com.facebook.internal.b0.b(applicationId);
                                // When no settings exist for the application id, or the flag is
                                // off, nothing is registered for this resume.
                                if (settings != null && settings.g) {
                                    // "sensor" is the platform's sensor service name, and sensor
                                    // type 1 below is the accelerometer.
                                    SensorManager sensorManager = (SensorManager) applicationContext.getSystemService("sensor");
                                    if (sensorManager != null) {
                                        SensorTracker.sensorManager = sensorManager;
                                        Sensor defaultSensor = sensorManager.getDefaultSensor(1);
                                        ViewScanner viewScanner = new ViewScanner(activity);
                                        SensorTracker.viewScanner = viewScanner;
                                        // The callback carries the settings and application id. It
                                        // is attached to the shared listener before registration,
                                        // so the first sensor events already reach it.
                                        CallbackTask callback = new CallbackTask(14, settings, applicationId);
                                        if (!ErrorReporter.disabledObjects.contains(sensorListener)) {
                                            try {
                                                sensorListener.callback = callback;
                                            } catch (Throwable e) {
                                                ErrorReporter.report(sensorListener, e);
                                            }
                                        }
                                        // Rate 2 is the platform's UI delay. onActivityPaused
                                        // unregisters this listener, so it stays registered only
                                        // while an activity is resumed.
                                        sensorManager.registerListener(sensorListener, defaultSensor, 2);
                                        if (settings.g) {
                                            // Starts the scanner; onActivityPaused later cancels
                                            // its timer.
                                            viewScanner.start();
                                        }
                                        // guard check with no further work
                                        ErrorReporter.disabledObjects.contains(sensorTracker);
                                    }
                                } else {
                                    // guard checks with no further work
                                    ErrorReporter.disabledObjects.contains(sensorTracker);
                                    ErrorReporter.disabledObjects.contains(sensorTracker);
                                }
                            } catch (Throwable e) {
                                ErrorReporter.report(SensorTracker.class, e);
                            }
                        }
                    } catch (Throwable e) {
                        ErrorReporter.report(SensorTracker.class, e);
                    }
                }
                SuggestionManager suggestionManager = SuggestionManager.INSTANCE;
                if (!ErrorReporter.disabledObjects.contains(SuggestionManager.class)) {
                    try {
                        // Views are bound only when suggestions are enabled and at least one rule
                        // exists. The rules are copied into a set to test whether any exist.
                        if (SuggestionManager.enabled) {
                            CopyOnWriteArraySet listeners = RuleStore.listeners;
                            if (!new HashSet<>(RuleStore.getRules()).isEmpty()) {
                                HashMap registry = ViewBindings.registry;
                                ViewBinder.bind(activity);
                            }
                        }
                    } catch (Exception ignored) {
                    } catch (Throwable e) {
                        ErrorReporter.report(SuggestionManager.class, e);
                    }
                }
                ActivityHooks.onResumed(activity);
                // This compares against the previously resumed activity before lastActivityName is
                // overwritten. Example: resuming the proxy clears the flag; resuming Main next
                // runs task 1 and sets the flag, so a later stop of the proxy skips task 2.
                if (Assertions.areEqual(ActivityTracker.lastActivityName, "ProxyBillingActivity") && !activityName.equals("ProxyBillingActivity") && !ActivityTracker.billingHandled) {
                    ActivityTracker.billingHandled = true;
                    ActivityTracker.secondaryExecutor.execute(new SdkTask(1));
                }
                // Timing task mode 0 records a resume at resumeTime for this activity name; the
                // pause handler queues mode 1.
                ActivityTracker.executor.execute(new ActivityTimeTask(0, resumeTime, activityName));
                // Updated last so that the billing check above still sees the previously resumed
                // name.
                ActivityTracker.lastActivityName = activityName;
                return;
            case 0:
                ContextHolder tracker = sessionTracker;
                if (tracker != null) {
                    // State 1 marks a resume; the pause handler sends 2.
                    tracker.onStateChanged(1);
                    return;
                }
                deferredResume = true;
                return;
            default:
                try {
                    ActivityHolder.current = new WeakReference<>(activity);
                    // The activity is recorded before task 8 is posted to the main dispatcher; any
                    // error is swallowed.
                    MainDispatcher.post(new DispatchTask(8));
                    return;
                } catch (Throwable ignored) {
                    return;
                }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (type) {
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 1:
                com.facebook.b sdkDefaults = com.facebook.internal.f0.a;
                ScheduledExecutorService scheduledExecutorService = ActivityTracker.executor;
                synchronized (com.facebook.s.b) {
                }
                return;
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        switch (type) {
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 1:
                com.facebook.b sdkDefaults = com.facebook.internal.f0.a;
                ScheduledExecutorService scheduledExecutorService = ActivityTracker.executor;
                synchronized (com.facebook.s.b) {
                }
                // Clamps at zero so an unmatched pause cannot leave a negative count: 0 becomes -1
                // and is then reset to 0.
                if (ActivityTracker.foregroundCount.decrementAndGet() < 0) {
                    ActivityTracker.foregroundCount.set(0);
                }
                // Refreshed after the count changes, as in the resume handler.
                ActivityTracker.refresh();
                final long currentTimeMillis = System.currentTimeMillis();
                final String activityName = com.facebook.internal.p0.k(activity);
                SensorTracker sensorTracker = SensorTracker.INSTANCE;
                if (!ErrorReporter.disabledObjects.contains(SensorTracker.class)) {
                    try {
                        if (SensorTracker.enabled.get()) {
                            // Undoes the resume-time registration in three steps: the matcher
                            // entry, the scanner timer and the sensor listener.
                            ActivityMatcher.holder.getInstance().removeActivity(activity);
                            ViewScanner viewScanner = SensorTracker.viewScanner;
                            if (viewScanner != null && !ErrorReporter.disabledObjects.contains(viewScanner)) {
                                try {
                                    // The timer is cancelled only while the scanner's activity is
                                    // still reachable. Cancel errors are ignored, and the field is
                                    // then cleared.
                                    if (viewScanner.activityRef.get() != null) {
                                        try {
                                            Timer timer = viewScanner.timer;
                                            if (timer != null) {
                                                timer.cancel();
                                            }
                                            viewScanner.timer = null;
                                        } catch (Exception ignored) {
                                        }
                                    }
                                } catch (Throwable e) {
                                    ErrorReporter.report(viewScanner, e);
                                }
                            }
                            SensorManager sensorManager = SensorTracker.sensorManager;
                            if (sensorManager != null) {
                                // Unregisters the shared listener from every sensor it was
                                // registered for.
                                sensorManager.unregisterListener(SensorTracker.sensorListener);
                            }
                        }
                    } catch (Throwable e) {
                        ErrorReporter.report(SensorTracker.class, e);
                    }
                }
                // Queued after sensor teardown, with the pause time and name captured above.
                ActivityTracker.executor.execute(new ActivityTimeTask(1, currentTimeMillis, activityName));
                return;
            case 0:
                ContextHolder tracker = sessionTracker;
                if (tracker != null) {
                    tracker.onStateChanged(2);
                }
                return;
            default:
                try {
                    // Default types post task 9 on pause, paired with task 8 on resume; errors are
                    // swallowed.
                    MainDispatcher.post(new DispatchTask(9));
                    return;
                } catch (Throwable ignored) {
                    return;
                }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (type) {
            case 2:
                return;
            case 3:
                try {
                    // Type 3 acts only when purchase settings are exactly TRUE, so null counts as
                    // off. The stopped activity's local class name must also be the billing
                    // client's proxy activity.
                    if (Assertions.areEqual(PurchaseSettings.enabled, Boolean.TRUE) && Assertions.areEqual(activity.getLocalClassName(), "com.android.billingclient.api.ProxyBillingActivity")) {
                        com.facebook.s.c().execute(new SdkTask(11));
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                return;
            case 1:
                com.facebook.b sdkDefaults = com.facebook.internal.f0.a;
                ScheduledExecutorService scheduledExecutorService = ActivityTracker.executor;
                synchronized (com.facebook.s.b) {
                }
                // Stopping the billing proxy runs task 2 only if task 1 has not already run since
                // the proxy was last resumed; the flag blocks a second run.
                if (com.facebook.internal.p0.k(activity).equals("ProxyBillingActivity") && !ActivityTracker.billingHandled) {
                    ActivityTracker.billingHandled = true;
                    ActivityTracker.secondaryExecutor.execute(new SdkTask(2));
                }
                com.facebook.w eventsHolder = com.facebook.appevents.i.a;
                if (!ErrorReporter.disabledObjects.contains(com.facebook.appevents.i.class)) {
                    try {
                        // Queued on the app events executor unless that class is disabled; a
                        // submit failure is reported rather than thrown.
                        com.facebook.appevents.i.b.execute(new com.facebook.d(3));
                    } catch (Throwable e) {
                        ErrorReporter.report(com.facebook.appevents.i.class, e);
                    }
                }
                // Paired with the increment in onActivityStarted.
                ActivityTracker.startedCount--;
                return;
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (type) {
            case 2:
                return;
            case 3:
                return;
            case 4:
                TitleTracker titleTracker = TitleTracker.INSTANCE;
                if (!ErrorReporter.disabledObjects.contains(titleTracker)) {
                    try {
                        Reference titleActivityRef = TitleTracker.activityRef;
                        // Resets only when the destroyed activity is the one recorded on resume. A
                        // cleared weak reference gives null, which never matches the destroyed
                        // activity.
                        if ((titleActivityRef != null ? (Activity) titleActivityRef.get() : null) == activity) {
                            TitleTracker.reset();
                            return;
                        }
                        return;
                    } catch (Throwable e) {
                        ErrorReporter.report(titleTracker, e);
                        return;
                    }
                }
                return;
            case 1:
                com.facebook.b sdkDefaults = com.facebook.internal.f0.a;
                ScheduledExecutorService scheduledExecutorService = ActivityTracker.executor;
                synchronized (com.facebook.s.b) {
                }
                SensorTracker sensorTracker = SensorTracker.INSTANCE;
                if (!ErrorReporter.disabledObjects.contains(SensorTracker.class)) {
                    try {
                        ActivityMatcher matcher = ActivityMatcher.holder.getInstance();
                        if (!ErrorReporter.disabledObjects.contains(matcher)) {
                            // The matcher keys activities by hashCode, so this removes the entry
                            // for this activity's hash.
                            try {
                                ((HashMap) matcher.activityMap).remove(Integer.valueOf(activity.hashCode()));
                            } catch (Throwable e) {
                                ErrorReporter.report(matcher, e);
                            }
                        }
                    } catch (Throwable e) {
                        ErrorReporter.report(SensorTracker.class, e);
                    }
                }
                Reference currentReference = ActivityTracker.currentActivity;
                // Clears the current activity only if it still points at this one, so a destroy
                // that follows another activity's resume leaves the newer one in place.
                if ((currentReference != null ? (Activity) currentReference.get() : null) == activity) {
                    ActivityTracker.currentActivity = null;
                    return;
                }
                return;
            case 0:
                return;
            default:
                return;
        }
    }
}
