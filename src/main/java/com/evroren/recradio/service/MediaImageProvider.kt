package com.evroren.recradio.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.devbrackets.android.playlistcore.api.PlaylistItem
import com.devbrackets.android.playlistcore.components.image.ImageProvider
import com.evroren.recradio.R
import com.evroren.recradio.data.model.BasePlaylistUnit

/**
 * Provides image assets for the media player and its notification
 * through Glide. If the notification image is not available, a default
 * image is provided.
 */
class MediaImageProvider(private val context: Context,
                         private val onImageUpdated: () -> Unit) : ImageProvider<PlaylistItem> {

    override val notificationIconRes: Int
        get() = R.drawable.ic_notification
    val remoteViewIconRes: Int
        get() = R.drawable.ic_notification

    private val notificationImageTarget = NotificationImageTarget()
    private val remoteViewImageTarget = RemoteViewImageTarget()

    // the Glide request manager is bound to the application context
    private val glide by lazy {
        val applicationContext = context.applicationContext
        Glide.with(applicationContext)
    }

    private var notificationImage: Bitmap? = null
    override var remoteViewArtwork: Bitmap? = null
        private set

    /**
     * Returns the default image until a notification image has loaded, and again after it is
     * cleared.
     */
    override val largeNotificationImage
        get() = notificationImage ?: getDefaultNotificationImage()

    override fun updateImages(playlistItem: PlaylistItem) {
        updateImages((playlistItem as BasePlaylistUnit))
    }

    /**
     * The thumbnail and the artwork load independently. Each result lands in its own field and
     * calls onImageUpdated separately.
     */
    fun updateImages(playlistItem: BasePlaylistUnit) {
        // Load notification imagery for player
        var request = glide.asBitmap()
                .load(playlistItem.thumbnailUrl)
        request.into(notificationImageTarget)

        // Load artwork for the remote views
        request = glide.asBitmap()
                .load(playlistItem.artworkUrl)
        request.into(remoteViewImageTarget)
    }

    // returns the default large notification image
    private fun getDefaultNotificationImage(): Bitmap {
        // The resource must exist, or !! throws. A new bitmap is built on every read while no
        // image is loaded.
        val vectorDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.bg_default_track)!!
        return vectorDrawable.toBitmap()
    }

    // stores a copy of the loaded notification image and reports the update
    inner class NotificationImageTarget : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // A mutable copy is kept so the stored bitmap does not depend on Glide's resource
            // after it is cleared. config can be null, in which case ARGB_8888 is used.
            notificationImage = resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, true)
            onImageUpdated()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // Clearing does not call onImageUpdated; the next read falls back to the default
            // image.
            notificationImage = null
        }
    }

    // stores a copy of the loaded remote view artwork and reports the update
    inner class RemoteViewImageTarget : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            remoteViewArtwork = resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, true)
            onImageUpdated()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // Clearing does not call onImageUpdated, and the artwork simply becomes null.
            remoteViewArtwork = null
        }
    }
}
