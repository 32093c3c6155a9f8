/*
 * A singleton lifecycle callback that remembers the resumed activity and a start timestamp. The
 * activity is held through a WeakReference, so holding it never keeps a finished activity from
 * being collected. Only resume and pause do any work.
 */
package com.evroren.recradio.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The activity in front and the time of the launch. App registers it for the activity lifecycle
 * callbacks.
 */
object ActivityProvider : Application.ActivityLifecycleCallbacks {

    /**
     * Fixed when the object is first accessed, in milliseconds since the epoch.
     */
    private val launchedAt = System.currentTimeMillis()
    private var activity: WeakReference<Activity>? = null

    fun getLaunchedAt(): Long = launchedAt

    /**
     * Null when no activity is resumed or when the stored one has been collected.
     */
    fun getActivity(): Activity? = activity?.get()

    override fun onActivityResumed(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the pausing activity is the stored one. If B has resumed before A's
        // pause arrives, A's pause leaves B in place.
        if (getActivity() === activity) {
            this.activity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
