// Stand-in for com.devbrackets.android.playlistcore.api.PlaylistItem (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.api

/** One playable entry of a playlist and what a notification or media session shows of it. */
interface PlaylistItem {
    val id: Long
    val downloaded: Boolean
    val downloadedMediaUri: String?
    val mediaType: Int
    val mediaUrl: String?
    val thumbnailUrl: String?
    val artworkUrl: String?
    val title: String?
    val album: String?
    val artist: String?
}
