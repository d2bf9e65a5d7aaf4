// Stand-in for com.devbrackets.android.playlistcore.components.mediacontrols.MediaControlsProvider (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.components.mediacontrols

import android.support.v4.media.session.MediaSessionCompat
import com.devbrackets.android.playlistcore.data.MediaInfo

interface MediaControlsProvider {
    fun update(mediaInfo: MediaInfo, mediaSession: MediaSessionCompat)
}
