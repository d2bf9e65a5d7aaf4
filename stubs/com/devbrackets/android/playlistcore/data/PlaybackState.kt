// Stand-in for com.devbrackets.android.playlistcore.data.PlaybackState (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.data

/**
 * Where playback of the current item stands. READY is "prepared, about to start" and
 * STOPPEDFORBUFFERING is "halted while the stream refills", the two states the app's player
 * front reports beside the usual ones.
 */
enum class PlaybackState {
    RETRIEVING,
    PREPARING,
    READY,
    PLAYING,
    PAUSED,
    SEEKING,
    STOPPED,
    STOPPEDFORBUFFERING,
    ERROR
}
