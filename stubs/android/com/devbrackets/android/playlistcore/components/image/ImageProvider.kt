// Stand-in for the playlistcore library (not served): the images of the notification.
package com.devbrackets.android.playlistcore.components.image

import android.graphics.Bitmap
import com.devbrackets.android.playlistcore.api.PlaylistItem

interface ImageProvider<in I : PlaylistItem> {
    val notificationIconRes: Int
    val largeNotificationImage: Bitmap?
    val remoteViewArtwork: Bitmap?

    fun updateImages(playlistItem: I)
}
