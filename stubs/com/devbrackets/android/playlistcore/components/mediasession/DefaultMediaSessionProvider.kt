// Stand-in for com.devbrackets.android.playlistcore.components.mediasession.DefaultMediaSessionProvider (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.components.mediasession

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import com.devbrackets.android.playlistcore.data.MediaInfo
import com.devbrackets.android.playlistcore.data.RemoteActions

/**
 * A media session whose transport callbacks (play, pause, next, previous, stop, seek) are sent
 * to the playlist service as RemoteActions intents.
 */
open class DefaultMediaSessionProvider(
    protected val context: Context,
    protected val serviceClass: Class<out Service>
) : MediaSessionCompat.Callback(), MediaSessionProvider {

    protected val mediaSession: MediaSessionCompat = MediaSessionCompat(context, SESSION_TAG)

    override fun get(): MediaSessionCompat = mediaSession

    override fun update(mediaInfo: MediaInfo) {
        mediaSession.setCallback(this)
        val builder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mediaInfo.title)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, mediaInfo.album)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mediaInfo.artist)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mediaInfo.playbackDurationMs)
        mediaInfo.artwork?.let { builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, it) }
        mediaSession.setMetadata(builder.build())
    }

    override fun onPlay() {
        sendPendingIntent(createPendingIntent(RemoteActions.ACTION_PLAY_PAUSE, serviceClass))
    }

    override fun onPause() {
        sendPendingIntent(createPendingIntent(RemoteActions.ACTION_PLAY_PAUSE, serviceClass))
    }

    override fun onSkipToNext() {
        sendPendingIntent(createPendingIntent(RemoteActions.ACTION_NEXT, serviceClass))
    }

    override fun onSkipToPrevious() {
        sendPendingIntent(createPendingIntent(RemoteActions.ACTION_PREVIOUS, serviceClass))
    }

    override fun onStop() {
        sendPendingIntent(createPendingIntent(RemoteActions.ACTION_STOP, serviceClass))
    }

    override fun onSeekTo(pos: Long) {
        val intent = Intent(context, serviceClass)
            .setAction(RemoteActions.ACTION_SEEK_ENDED)
            .putExtra(RemoteActions.ACTION_EXTRA_SEEK_POSITION, pos)
        sendPendingIntent(PendingIntent.getService(context, 0, intent, pendingFlags()))
    }

    /** An intent for the service that carries the given action. */
    protected fun createPendingIntent(action: String, serviceClass: Class<out Service>): PendingIntent {
        val intent = Intent(context, serviceClass).setAction(action)
        return PendingIntent.getService(context, 0, intent, pendingFlags())
    }

    protected fun sendPendingIntent(pendingIntent: PendingIntent) {
        try {
            pendingIntent.send()
        } catch (ignored: PendingIntent.CanceledException) {
            // The service is gone; there is no one to tell.
        }
    }

    private fun pendingFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    companion object {
        const val SESSION_TAG = "PlaylistCoreMediaSession"
    }
}
