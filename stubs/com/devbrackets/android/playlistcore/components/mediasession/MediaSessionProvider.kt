// Stand-in for com.devbrackets.android.playlistcore.components.mediasession.MediaSessionProvider (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.components.mediasession

import android.support.v4.media.session.MediaSessionCompat
import com.devbrackets.android.playlistcore.data.MediaInfo

interface MediaSessionProvider {
    fun get(): MediaSessionCompat
    fun update(mediaInfo: MediaInfo)
}
