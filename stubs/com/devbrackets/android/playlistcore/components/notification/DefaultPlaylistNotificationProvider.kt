// Stand-in for com.devbrackets.android.playlistcore.components.notification.DefaultPlaylistNotificationProvider (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.components.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.devbrackets.android.playlistcore.data.MediaInfo
import com.devbrackets.android.playlistcore.data.RemoteActions

/**
 * A media notification: title, artist and album, the item's pictures, and previous /
 * play-pause / next buttons that send RemoteActions to the service.
 */
open class DefaultPlaylistNotificationProvider(protected val context: Context) : PlaylistNotificationProvider {

    protected val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /** What a tap on the notification opens; none by default. */
    protected open val clickPendingIntent: PendingIntent?
        get() = null

    override fun buildNotification(info: MediaInfo, mediaSession: MediaSessionCompat, serviceClass: Class<out Service>): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            buildNotificationChannel()
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(info.appIcon)
            .setLargeIcon(info.largeNotificationIcon)
            .setContentTitle(info.title)
            .setContentText("${info.album} - ${info.artist}")
            .setContentIntent(clickPendingIntent)
            .setDeleteIntent(createPendingIntent(serviceClass, RemoteActions.ACTION_STOP))
            .setAutoCancel(!info.mediaState.isPlaying)
            .setOngoing(info.mediaState.isPlaying)
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        setActions(builder, info, serviceClass)
        builder.setStyle(buildMediaStyle(mediaSession, serviceClass))
        return builder.build()
    }

    protected open fun setActions(builder: NotificationCompat.Builder, info: MediaInfo, serviceClass: Class<out Service>) {
        builder.addAction(
            android.R.drawable.ic_media_previous, "Previous",
            createPendingIntent(serviceClass, RemoteActions.ACTION_PREVIOUS)
        )
        if (info.mediaState.isPlaying) {
            builder.addAction(
                android.R.drawable.ic_media_pause, "Pause",
                createPendingIntent(serviceClass, RemoteActions.ACTION_PLAY_PAUSE)
            )
        } else {
            builder.addAction(
                android.R.drawable.ic_media_play, "Play",
                createPendingIntent(serviceClass, RemoteActions.ACTION_PLAY_PAUSE)
            )
        }
        builder.addAction(
            android.R.drawable.ic_media_next, "Next",
            createPendingIntent(serviceClass, RemoteActions.ACTION_NEXT)
        )
    }

    protected open fun buildMediaStyle(mediaSession: MediaSessionCompat, serviceClass: Class<out Service>): MediaStyle {
        return MediaStyle()
            .setMediaSession(mediaSession.sessionToken)
            .setShowActionsInCompactView(0, 1, 2)
            .setShowCancelButton(true)
            .setCancelButtonIntent(createPendingIntent(serviceClass, RemoteActions.ACTION_STOP))
    }

    /** Creates the low-importance media channel once. */
    @RequiresApi(Build.VERSION_CODES.O)
    protected open fun buildNotificationChannel() {
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            val channel = NotificationChannel(CHANNEL_ID, "Media playback", NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /** An intent for the service that carries the given action. */
    protected open fun createPendingIntent(serviceClass: Class<out Service>, action: String): PendingIntent {
        val intent = Intent(context, serviceClass).setAction(action)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getService(context, 0, intent, flags)
    }

    companion object {
        /** The channel the in-tree NotificationCompatHelper also names. */
        const val CHANNEL_ID = "PlaylistCoreMediaNotificationChannel"
    }
}
