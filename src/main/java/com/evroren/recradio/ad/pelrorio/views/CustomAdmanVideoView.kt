package com.evroren.recradio.ad.pelrorio.views

import android.app.Activity
import android.view.ViewGroup
import com.evroren.recradio.databinding.AdmanVideoPortraitCustomBinding
import com.pelrorio.adman.module.BaseAdmanModule
import java.lang.ref.WeakReference

/**
 * The video ad view: show() lays adman_video_portrait_custom over the activity's content, and
 * close() (or its close button) takes it away again.
 */
class CustomAdmanVideoView(activity: Activity) : BaseAdmanModule() {
    private val activityRef = WeakReference(activity)
    private var binding: AdmanVideoPortraitCustomBinding? = null

    fun show() {
        val activity = activityRef.get() ?: return
        if (binding != null) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        binding = AdmanVideoPortraitCustomBinding.inflate(activity.layoutInflater, content, false).also {
            it.admanClose.setOnClickListener { close() }
            content.addView(it.root)
        }
    }

    fun close() {
        binding?.let { (it.root.parent as? ViewGroup)?.removeView(it.root) }
        binding = null
    }
}
