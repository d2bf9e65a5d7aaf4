/*
 * Computes sizes for a pager of circular pages from the device width and caches each result in a
 * nullable field. The circle takes SIZE_COEFFICIENT of the width, and the visible part of a
 * neighbour page is 0.2 of the circle. The padding splits the leftover width in four, and a page
 * is the circle plus two paddings. The Int getters truncate the cached floats, and every value
 * stays fixed to the width read on its first computation.
 */
package com.evroren.recradio.activity.player.fragment.player

import com.evroren.recradio.App
import com.evroren.recradio.util.PxDpConvertHelper

object PlayerViewPagerHelper {

    const val SIZE_COEFFICIENT = 0.4305f
    private const val SHOW_PART_COEFFICIENT = 0.2f

    /**
     * Each cache is null until its getter first runs and then keeps its value for the life of the
     * object.
     */
    private var CIRCLE_SIZE_FLOAT: Float? = null
    private var PAGE_PADDING_FLOAT: Float? = null
    private var SHOW_PART_FLOAT: Float? = null
    private var PAGE_WIDTH_FLOAT: Float? = null

    private var CIRCLE_SIZE_INT: Int? = null
    private var PAGE_PADDING_INT: Int? = null
    private var PAGE_WIDTH_COEFFICIENT: Float? = null
    private var PAGE_WIDTH_INT: Int? = null
    private var SHOW_PART_INT: Int? = null

    private fun getCircleSizeFloat(): Float {
        if (CIRCLE_SIZE_FLOAT == null) {
            CIRCLE_SIZE_FLOAT = PxDpConvertHelper.getDeviceWidth(App.context).toFloat() * SIZE_COEFFICIENT
        }
        return CIRCLE_SIZE_FLOAT!!
    }

    /**
     * Worked example for a width of 1080: the circle is 464.94 and the visible part is 92.988. The
     * padding is then (1080 − 650.916) / 4 = 107.271.
     */
    private fun getPagePaddingFloat(): Float {
        if (PAGE_PADDING_FLOAT == null) {
            // Space left after the centered circle and both visible neighbour parts, split into four paddings
            PAGE_PADDING_FLOAT = (PxDpConvertHelper.getDeviceWidth(App.context) - (2 * getShowPartFloat() + getCircleSizeFloat())) / 4.0f
        }
        return PAGE_PADDING_FLOAT!!
    }

    private fun getShowPartFloat(): Float {
        if (SHOW_PART_FLOAT == null) {
            SHOW_PART_FLOAT = getCircleSizeFloat() * SHOW_PART_COEFFICIENT
        }
        return SHOW_PART_FLOAT!!
    }

    private fun getPageWidthFloat(): Float {
        if (PAGE_WIDTH_FLOAT == null) {
            // With the same 1080 width, the page width is 2 × 107.271 + 464.94 = 679.482.
            PAGE_WIDTH_FLOAT = getPagePaddingFloat() * 2 + getCircleSizeFloat()
        }
        return PAGE_WIDTH_FLOAT!!
    }

    fun getCircleSizeInt(): Int {
        if (CIRCLE_SIZE_INT == null) {
            // toInt truncates, so 464.94 becomes 464. Each Int is truncated on its own, so
            // getPageWidthInt (679) can differ from 2 × getPagePaddingInt + getCircleSizeInt
            // (678).
            CIRCLE_SIZE_INT = getCircleSizeFloat().toInt()
        }
        return CIRCLE_SIZE_INT!!
    }

    fun getPagePaddingInt(): Int {
        if (PAGE_PADDING_INT == null) {
            PAGE_PADDING_INT = getPagePaddingFloat().toInt()
        }
        return PAGE_PADDING_INT!!
    }

    fun getShowPartInt(): Int {
        if (SHOW_PART_INT == null) {
            SHOW_PART_INT = getShowPartFloat().toInt()
        }
        return SHOW_PART_INT!!
    }

    fun getPageWidthInt(): Int {
        if (PAGE_WIDTH_INT == null) {
            PAGE_WIDTH_INT = getPageWidthFloat().toInt()
        }
        return PAGE_WIDTH_INT!!
    }

    fun getPageWidthCoefficient(): Float {
        if (PAGE_WIDTH_COEFFICIENT == null) {
            // This is the fraction of the width one page takes, for example 679.482 / 1080 ≈
            // 0.629.
            PAGE_WIDTH_COEFFICIENT = getPageWidthFloat() / PxDpConvertHelper.getDeviceWidth(App.context)
        }
        return PAGE_WIDTH_COEFFICIENT!!
    }

}
