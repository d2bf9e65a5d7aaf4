// Stand-in for com.devbrackets.android.playlistcore.components.playlisthandler.PlaylistHandler (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.components.playlisthandler

import com.devbrackets.android.playlistcore.api.MediaPlayerApi
import com.devbrackets.android.playlistcore.api.PlaylistItem
import com.devbrackets.android.playlistcore.api.ServiceCallbacks
import com.devbrackets.android.playlistcore.data.MediaProgress
import com.devbrackets.android.playlistcore.data.PlaybackState

/**
 * Runs playback inside the service: picks a MediaPlayerApi for each item, keeps the playback
 * state and progress, and updates the notification and media session. Subclasses keep
 * currentPlaybackState and currentMediaProgress up to date.
 */
abstract class PlaylistHandler<I : PlaylistItem>(val mediaPlayers: List<MediaPlayerApi<I>>) {

    open var currentPlaybackState: PlaybackState = PlaybackState.STOPPED
        protected set

    open var currentMediaProgress: MediaProgress = MediaProgress(0, 0, 0)
        protected set

    abstract fun setup(serviceCallbacks: ServiceCallbacks)
    abstract fun tearDown()

    abstract fun play()
    abstract fun pause(transient: Boolean)
    abstract fun togglePlayPause()
    abstract fun stop()
    abstract fun next()
    abstract fun previous()
    abstract fun startSeek()
    abstract fun seek(positionMillis: Long)

    /** Starts the manager's current item at positionMillis, or only prepares it when startPaused. */
    abstract fun startItemPlayback(positionMillis: Long, startPaused: Boolean)

    abstract fun updateMediaControls()
}
