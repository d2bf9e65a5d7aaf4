/*
 * Holds a snapshot of an ad's progress and builds the advertisement title with the time left.
 */
package com.evroren.recradio.ad.player

import com.evroren.recradio.App
import com.evroren.recradio.util.DateUtils
import com.evroren.recradio2.R
import com.pelrorio.vast.VASTDispatcher

import kotlin.math.max

data class AdState(
    val text: String?,
    val link: String?,
    val bannerUrl: String?,
    val duration: Long,
    val length: Long,
    @Transient val vastDispatcher: VASTDispatcher?
) {
    /**
     * For example, length 30000 and duration 10000 give 20000 left, which is formatted after the
     * label. If duration is equal to or greater than length, max clamps the result to 0 and only
     * the label is shown.
     */
    val titleWithTime: String
        get() {
            val timeLeft = max(length - duration, 0L)
            return if (timeLeft == 0L) {
                App.context.getString(R.string.advertisement)
            } else {
                val time = DateUtils.formatTime(timeLeft)
                App.context.getString(R.string.advertisement) + " " + time
            }
        }
}
