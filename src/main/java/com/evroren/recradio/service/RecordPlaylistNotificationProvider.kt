/*
 * Builds the playlist service's media notification on top of the library's default provider.
 * buildNotification creates the channel on Android O and newer and builds the text from album and
 * artist. It sets a content intent that opens MainActivity and a delete intent for the custom
 * close action. setActions then adds the default buttons plus a close button that sends the same
 * close action string, and the MediaStyle is attached last.
 */
package com.evroren.recradio.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.devbrackets.android.playlistcore.components.notification.DefaultPlaylistNotificationProvider
import com.devbrackets.android.playlistcore.data.MediaInfo
import com.devbrackets.android.playlistcore.data.RemoteActions
import com.evroren.recradio.activity.main.MainActivity
import com.evroren.recradio2.R

class RecordPlaylistNotificationProvider(context: Context) : DefaultPlaylistNotificationProvider(context) {


    override fun buildMediaStyle(
        mediaSession: MediaSessionCompat,
        serviceClass: Class<out Service>
    ): MediaStyle {
        return MediaStyle().run {
            setMediaSession(mediaSession.sessionToken)
            // Indices 0, 1 and 2 select actions by the order setActions added them, so changing
            // what super.setActions adds, or where the close action goes, changes which buttons
            // stay visible when the notification is collapsed.
            setShowActionsInCompactView(0, 1, 2)
            // The style's cancel button sends ACTION_STOP to the service class, not the custom
            // close action used by the delete intent.
            setCancelButtonIntent(createPendingIntent(serviceClass, RemoteActions.ACTION_STOP))
        }
    }

    override fun buildNotification(
        info: MediaInfo,
        mediaSession: MediaSessionCompat,
        serviceClass: Class<out Service>
    ): Notification {
        // Notification channels exist only from API 26, and the builder below names its channel by
        // id, so the channel is set up before the builder is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            buildNotificationChannel()
        }

        // Album, followed by the artist when one is set
        val album = info.album
        // With album "Live" and artist "DJ" the text is "Live - DJ"; with a blank album it is the
        // album followed directly by "DJ"; with a blank artist it is just the album.
        val contentText = if (info.artist.isNotBlank()) {
            album + if (album.isNotBlank()) " - " + info.artist else info.artist
        } else {
            album
        }
        val isPlaying = info.mediaState.isPlaying

        val builder = NotificationCompat.Builder(context, "PlaylistCoreMediaNotificationChannel")
            .setSmallIcon(info.appIcon)
            .setLargeIcon(info.largeNotificationIcon)
            .setContentTitle(info.title)
            .setContentText(contentText)
            .setContentIntent(clickPendingIntent)
            .setDeleteIntent(
                createPendingIntent(
                    serviceClass, "com.evroren.recradio.close_notification_player"
                )
            )
            .setAutoCancel(!isPlaying)
            .setOngoing(isPlaying)
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // Actions must be added before the style is built, because the compact view indices refer
        // to them.
        setActions(builder, info, serviceClass)

        return builder
            .setStyle(buildMediaStyle(mediaSession, serviceClass))
            .build()
    }

    override val clickPendingIntent: PendingIntent
        get() {
            val intent = Intent(context, MainActivity::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse and update one
            // PendingIntent instead of adding new ones.
            return PendingIntent.getActivity(context, 0, intent, flagImmutable(PendingIntent.FLAG_UPDATE_CURRENT))
        }

    override fun setActions(builder: NotificationCompat.Builder, info: MediaInfo, serviceClass: Class<out Service>) {
        super.setActions(builder, info, serviceClass)

        val title = context.getString(R.string.notificationCloseAction)
        val pendingIntent = createPendingIntent(serviceClass, "com.evroren.recradio.close_notification_player")

        builder.addAction(R.drawable.close_rounded, title, pendingIntent)
    }

    /**
     * The parameter holds PendingIntent flags; FLAG_IMMUTABLE is added only from API 23, so on
     * older versions FLAG_UPDATE_CURRENT passes through unchanged.
     */
    private fun flagImmutable(intent: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent or PendingIntent.FLAG_IMMUTABLE
        } else {
            intent
        }
    }
}
