// Stand-in for com.devbrackets.android.playlistcore.components.image.ImageProvider (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.components.image

import android.graphics.Bitmap
import com.devbrackets.android.playlistcore.api.PlaylistItem

/** Supplies the icon and pictures of the playing item for the notification and media session. */
interface ImageProvider<in I : PlaylistItem> {
    val notificationIconRes: Int
    val remoteViewArtwork: Bitmap?
    val largeNotificationImage: Bitmap?

    fun updateImages(playlistItem: I)
}
