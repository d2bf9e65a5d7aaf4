package com.evroren.recradio.util

/**
 * Converts between a playback position and a seek bar progress of 0 to [MAX_PROGRESS], the max
 * the mini player's seek bar is given.
 */
object TrackProgressConverter {
    const val MAX_PROGRESS = 1000

    @JvmStatic
    fun convertToProgress(position: Long, duration: Long): Int =
        if (duration <= 0) 0 else (position.coerceIn(0, duration) * MAX_PROGRESS / duration).toInt()

    @JvmStatic
    fun convertToPosition(progress: Int, duration: Long): Long = progress.toLong() * duration / MAX_PROGRESS
}
