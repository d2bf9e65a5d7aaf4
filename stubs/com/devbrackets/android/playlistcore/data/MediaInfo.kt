// Stand-in for com.devbrackets.android.playlistcore.data.MediaInfo (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.data

import android.graphics.Bitmap
import com.devbrackets.android.playlistcore.api.PlaylistItem

/** What the notification, the media session and the media controls show at a moment. */
class MediaInfo {
    var playlistItem: PlaylistItem? = null
    var notificationId: Int = 0
    var playbackState: PlaybackState = PlaybackState.STOPPED
    val mediaState = MediaState()

    var appIcon: Int = 0
    var artwork: Bitmap? = null
    var largeNotificationIcon: Bitmap? = null

    var playbackPositionMs: Long = 0
    var playbackDurationMs: Long = 0

    val title: String
        get() = playlistItem?.title.orEmpty()
    val album: String
        get() = playlistItem?.album.orEmpty()
    val artist: String
        get() = playlistItem?.artist.orEmpty()

    fun clear() {
        playlistItem = null
        playbackState = PlaybackState.STOPPED
        mediaState.reset()
        appIcon = 0
        artwork = null
        largeNotificationIcon = null
        playbackPositionMs = 0
        playbackDurationMs = 0
    }

    class MediaState {
        var isPlaying: Boolean = false
        var isLoading: Boolean = false
        var isNextEnabled: Boolean = false
        var isPreviousEnabled: Boolean = false

        fun reset() {
            isPlaying = false
            isLoading = false
            isNextEnabled = false
            isPreviousEnabled = false
        }
    }
}
