// Stand-in for com.devbrackets.android.playlistcore.listener.MediaStatusListener (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.listener

import com.devbrackets.android.playlistcore.api.MediaPlayerApi
import com.devbrackets.android.playlistcore.api.PlaylistItem

/** How a MediaPlayerApi tells the playlist handler what happened to its item. */
interface MediaStatusListener<I : PlaylistItem> {
    fun onPrepared(mediaPlayer: MediaPlayerApi<I>)
    fun onBufferingUpdate(mediaPlayer: MediaPlayerApi<I>, percent: Int)
    fun onSeekComplete(mediaPlayer: MediaPlayerApi<I>)
    fun onCompletion(mediaPlayer: MediaPlayerApi<I>)

    /** True when the error was handled. */
    fun onError(mediaPlayer: MediaPlayerApi<I>): Boolean
}
