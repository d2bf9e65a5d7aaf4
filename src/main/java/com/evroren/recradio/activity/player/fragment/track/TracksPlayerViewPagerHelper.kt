package com.evroren.recradio.activity.player.fragment.track

import com.evroren.recradio.App
import com.evroren.recradio.util.PxDpConvertHelper
import com.evroren.recradio2.R

/**
 * Sizes of the tracks player's cover pager, worked out like PlayerViewPagerHelper's: the cover is
 * player_tracks_cover_height square, a fifth of it shows of each neighbour, and the rest of the
 * screen width is split into four paddings. Computed once and kept for the process.
 */
object TracksPlayerViewPagerHelper {

    private const val SHOW_PART_COEFFICIENT = 0.2f

    private var SIZE_INT: Int? = null
    private var SHOW_PART_FLOAT: Float? = null
    private var PAGE_PADDING_FLOAT: Float? = null

    @JvmStatic
    fun getSizeInt(): Int {
        if (SIZE_INT == null) {
            SIZE_INT = App.context.resources.getDimensionPixelSize(R.dimen.player_tracks_cover_height)
        }
        return SIZE_INT!!
    }

    @JvmStatic
    fun getShowPartFloat(): Float {
        if (SHOW_PART_FLOAT == null) {
            SHOW_PART_FLOAT = getSizeInt() * SHOW_PART_COEFFICIENT
        }
        return SHOW_PART_FLOAT!!
    }

    @JvmStatic
    fun getPagePaddingFloat(): Float {
        if (PAGE_PADDING_FLOAT == null) {
            // Never below zero, so a cover wider than the screen leaves no negative padding.
            PAGE_PADDING_FLOAT = maxOf(0f,
                (PxDpConvertHelper.getDeviceWidth(App.context) - (2 * getShowPartFloat() + getSizeInt())) / 4.0f)
        }
        return PAGE_PADDING_FLOAT!!
    }
}
