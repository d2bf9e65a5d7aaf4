// Stand-in for com.devbrackets.android.playlistcore.data.RemoteActions (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.data

/** Intent actions (and their extras) the playlist service understands. */
object RemoteActions {
    private const val PREFIX = "com.devbrackets.android.playlistcore."

    const val ACTION_START_SERVICE = PREFIX + "start_service"
    const val ACTION_PLAY_PAUSE = PREFIX + "play_pause"
    const val ACTION_PREVIOUS = PREFIX + "previous"
    const val ACTION_NEXT = PREFIX + "next"
    const val ACTION_STOP = PREFIX + "stop"
    const val ACTION_SEEK_STARTED = PREFIX + "seek_started"
    const val ACTION_SEEK_ENDED = PREFIX + "seek_ended"

    const val ACTION_EXTRA_SEEK_POSITION = PREFIX + "seek_position"
    const val ACTION_EXTRA_START_PAUSED = PREFIX + "start_paused"
}
