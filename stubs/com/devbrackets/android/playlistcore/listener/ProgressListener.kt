// Stand-in for com.devbrackets.android.playlistcore.listener.ProgressListener (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.listener

import com.devbrackets.android.playlistcore.data.MediaProgress

fun interface ProgressListener {
    /** True when the update was consumed. */
    fun onProgressUpdated(mediaProgress: MediaProgress): Boolean
}
