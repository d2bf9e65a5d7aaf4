// Stand-in for com.devbrackets.android.playlistcore.listener.PlaylistListener (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.listener

import com.devbrackets.android.playlistcore.api.PlaylistItem
import com.devbrackets.android.playlistcore.data.PlaybackState

interface PlaylistListener<I : PlaylistItem> {
    fun onPlaylistItemChanged(currentItem: I?, hasNext: Boolean, hasPrevious: Boolean): Boolean
    fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean
}
