// Stand-in for com.devbrackets.android.playlistcore.api.MediaPlayerApi (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.api

import com.devbrackets.android.playlistcore.listener.MediaStatusListener

/** A player the playlist handler can drive; it reports back through its MediaStatusListener. */
interface MediaPlayerApi<I : PlaylistItem> {
    val isPlaying: Boolean
    val handlesOwnAudioFocus: Boolean
    val currentPosition: Long
    val duration: Long
    val bufferedPercent: Int

    fun play()
    fun pause()
    fun stop()
    fun reset()
    fun release()
    fun setVolume(left: Float, right: Float)
    fun seekTo(milliseconds: Long)
    fun setMediaStatusListener(listener: MediaStatusListener<I>)
    fun handlesItem(item: I): Boolean
    fun playItem(item: I)
}
