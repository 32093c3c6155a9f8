package com.evroren.recradio.ad.pelrorio.views

import android.app.Activity
import com.pelrorio.adman.module.BaseAdmanModule
import java.lang.ref.WeakReference

/**
 * The audio ad's default view module. The ad manager draws it while it is bound; close() drops
 * the activity it was made for.
 */
class CustomDefaultAdmanView(activity: Activity) : BaseAdmanModule() {
    private var activityRef: WeakReference<Activity>? = WeakReference(activity)

    fun close() {
        activityRef = null
    }
}
