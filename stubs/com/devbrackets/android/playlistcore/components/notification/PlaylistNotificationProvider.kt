// Stand-in for com.devbrackets.android.playlistcore.components.notification.PlaylistNotificationProvider (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.components.notification

import android.app.Notification
import android.app.Service
import android.support.v4.media.session.MediaSessionCompat
import com.devbrackets.android.playlistcore.data.MediaInfo

interface PlaylistNotificationProvider {
    fun buildNotification(info: MediaInfo, mediaSession: MediaSessionCompat, serviceClass: Class<out Service>): Notification
}
