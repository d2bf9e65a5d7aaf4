/*
 * Extends the default session provider so the custom close action is turned into an intent to the
 * service. It also rebuilds session metadata on each update, from title, album, artist, app icon
 * and artwork.
 */
package com.evroren.recradio.service

import android.app.Service
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import com.devbrackets.android.playlistcore.components.mediasession.DefaultMediaSessionProvider
import com.devbrackets.android.playlistcore.data.MediaInfo

class RecordMediaSessionProvider(
    context: Context,
    serviceClass: Class<out Service>
) : DefaultMediaSessionProvider(context, serviceClass) {

    /**
     * Custom actions other than close are ignored here.
     */
    override fun onCustomAction(action: String?, extras: Bundle?) {
        when (action) {
            "com.evroren.recradio.close_notification_player" -> closePlayerAction()
        }
    }

    override fun update(info: MediaInfo) {
        // The callback is set again on every update, so custom actions keep reaching this
        // provider.
        mediaSession.setCallback(this, null)
        val builder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, info.title)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, info.album)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, info.artist)

        // decodeResource returns null when the resource cannot be decoded as a bitmap, and then no
        // display icon is set.
        val icon = BitmapFactory.decodeResource(context.resources, info.appIcon)
        if (icon != null) {
            builder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, icon)
        }
        if (info.artwork != null) {
            builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, info.artwork)
        }

        mediaSession.setMetadata(builder.build())
    }

    private fun closePlayerAction() {
        // Sends the close action to the service class, where handleRemoteAction skips any ad,
        // stops and tears down the handler, and forces the end of the foreground state.
        sendPendingIntent(createPendingIntent("com.evroren.recradio.close_notification_player", serviceClass))
    }
}
