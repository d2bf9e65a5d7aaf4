// Stand-in for com.devbrackets.android.playlistcore.data.MediaProgress (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.data

/** Position, length and buffered share of the playing item. */
class MediaProgress(position: Long, bufferPercent: Int, duration: Long) {
    var position: Long = position
        private set
    var bufferPercent: Int = bufferPercent
        private set
    var duration: Long = duration
        private set

    /** The buffered share between 0 and 1. */
    val bufferPercentFloat: Float
        get() = if (bufferPercent >= 100) 1f else bufferPercent.coerceAtLeast(0) / 100f

    fun update(position: Long, bufferPercent: Int, duration: Long) {
        this.position = position
        this.bufferPercent = bufferPercent
        this.duration = duration
    }
}
