/*
 * Builds the media session playback state from the current media info, adds a custom close action
 * next to the standard actions, and activates the session when enabled.
 */
package com.evroren.recradio.service

import android.content.Context
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.devbrackets.android.playlistcore.components.mediacontrols.DefaultMediaControlsProvider
import com.devbrackets.android.playlistcore.data.MediaInfo
import com.evroren.recradio2.R

class RecordMediaControlsProvider(context: Context) : DefaultMediaControlsProvider(context) {

    override fun update(mediaInfo: MediaInfo, mediaSession: MediaSessionCompat) {
        // The action id must match the string that MediaService and RecordMediaSessionProvider
        // check for, or the button does nothing.
        val closeAction = PlaybackStateCompat.CustomAction.Builder(
            "com.evroren.recradio.close_notification_player",
            context.getString(R.string.playlist_core_close), R.drawable.floater_close_backgorund
        ).build()

        val stateBuilder = PlaybackStateCompat.Builder()
            .setActions(getPlaybackOptions(mediaInfo.mediaState))
            .addCustomAction(closeAction) // add close button
            .setState(
                getPlaybackState(mediaInfo.mediaState), mediaInfo.playbackPositionMs, 1f,
                SystemClock.elapsedRealtime()
            )

        mediaSession.setPlaybackState(stateBuilder.build())

        // The session is activated only when the provider is enabled, and is never deactivated
        // here.
        if (enabled && !mediaSession.isActive) {
            mediaSession.isActive = true
        }
    }
}
