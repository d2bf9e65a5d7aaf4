/*
 * Supplies pixel sizes for laying out the play button, reading dimension resources once and
 * caching them in the object's fields for the rest of the process. The bottom margin is not cached
 * and comes from BarsHeightHelper on each call.
 */
package com.evroren.recradio.util

import android.content.Context

import com.evroren.recradio2.R

object PlayButtonHelper {

    private var CIRCLE_MARGIN_RIGHT: Int? = null
    private var CIRCLE_WIDTH: Int? = null
    private var WIDTH: Int? = null

    private val MARGIN_RIGHT: Int? = null

    fun getCircleMarginRight(context: Context): Int {
        if (CIRCLE_MARGIN_RIGHT == null) {
            CIRCLE_MARGIN_RIGHT = context.resources.getDimensionPixelSize(R.dimen.margin_standard)
        }
        return CIRCLE_MARGIN_RIGHT ?: 0
    }

    fun getCircleWidth(context: Context): Int {
        if (CIRCLE_WIDTH == null) {
            CIRCLE_WIDTH = context.resources.getDimensionPixelSize(R.dimen.play_button_circle)
        }
        return CIRCLE_WIDTH ?: 0
    }

    fun getMarginBottom(context: Context): Int {
        return BarsHeightHelper.getNavigationAndBottomBarsHeight(context)
    }

    fun getWidth(context: Context): Int {
        if (WIDTH == null) {
            // The width is the circle plus its right margin on both sides; for example, a 56 px
            // circle with a 16 px margin gives 56 + 32 = 88 px.
            WIDTH = getCircleWidth(context) + getCircleMarginRight(context) * 2
        }
        return WIDTH ?: 0
    }

}
