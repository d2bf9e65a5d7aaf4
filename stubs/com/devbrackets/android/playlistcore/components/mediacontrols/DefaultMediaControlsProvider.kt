// Stand-in for com.devbrackets.android.playlistcore.components.mediacontrols.DefaultMediaControlsProvider (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.components.mediacontrols

import android.content.Context
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.devbrackets.android.playlistcore.data.MediaInfo

/** Publishes the playback state and the allowed transport actions on the media session. */
open class DefaultMediaControlsProvider(protected val context: Context) : MediaControlsProvider {

    /** While false the session is left inactive (lock screen and Bluetooth controls hidden). */
    var enabled: Boolean = true

    override fun update(mediaInfo: MediaInfo, mediaSession: MediaSessionCompat) {
        val state = PlaybackStateCompat.Builder()
            .setActions(getPlaybackOptions(mediaInfo.mediaState))
            .setState(
                getPlaybackState(mediaInfo.mediaState), mediaInfo.playbackPositionMs, 1f,
                SystemClock.elapsedRealtime()
            )
            .build()
        mediaSession.setPlaybackState(state)

        if (enabled && !mediaSession.isActive) {
            mediaSession.isActive = true
        } else if (!enabled && mediaSession.isActive) {
            mediaSession.isActive = false
        }
    }

    /** Play/pause always; next and previous only where the playlist has them. */
    protected open fun getPlaybackOptions(mediaState: MediaInfo.MediaState): Long {
        var actions = PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_SEEK_TO
        if (mediaState.isNextEnabled) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        }
        if (mediaState.isPreviousEnabled) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        }
        return actions
    }

    protected open fun getPlaybackState(mediaState: MediaInfo.MediaState): Int = when {
        mediaState.isLoading -> PlaybackStateCompat.STATE_BUFFERING
        mediaState.isPlaying -> PlaybackStateCompat.STATE_PLAYING
        else -> PlaybackStateCompat.STATE_PAUSED
    }
}
