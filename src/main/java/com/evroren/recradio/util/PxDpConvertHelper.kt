/*
 * Converts dp to px and reports screen sizes. Each value is computed on first call and cached in
 * object fields for the life of the process, so later display changes are not picked up. Width is
 * always the shorter side and height the longer, whatever the orientation. The real sizes come
 * from the display's full metrics and the others from the resources' display metrics.
 */
package com.evroren.recradio.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

import kotlin.jvm.JvmStatic

object PxDpConvertHelper {
    private var mLogicalDensity: Float? = null
    private var REAL_WIDTH: Int? = null
    private var REAL_HEIGHT: Int? = null
    private var WIDTH: Int? = null
    private var HEIGHT: Int? = null

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Double {
        // The density is read once. For example, a density of 2.75 and 16 dp give 44.0 px.
        if (mLogicalDensity == null) {
            val wm =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(displayMetrics)
            mLogicalDensity = displayMetrics.density
        }
        return (mLogicalDensity!! * dp).toDouble()
    }

    @JvmStatic
    fun getRealDeviceWidth(context: Context): Int {
        calculateRealWidthHeight(context)
        return REAL_WIDTH ?: 0
    }

    @JvmStatic
    fun getRealDeviceHeight(context: Context): Int {
        calculateRealWidthHeight(context)
        return REAL_HEIGHT ?: 0
    }

    @JvmStatic
    fun getDeviceWidth(context: Context): Int {
        calculateWidthHeight(context)
        return WIDTH ?: 0
    }

    fun getDeviceHeight(context: Context): Int {
        calculateWidthHeight(context)
        return HEIGHT ?: 0
    }

    private fun calculateRealWidthHeight(context: Context) {
        // REAL_WIDTH acts as the cache flag, and both real fields are set together.
        if (REAL_WIDTH == null) {
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getRealMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels

            // For example, a landscape 2400x1080 display stores REAL_WIDTH 1080 and REAL_HEIGHT
            // 2400.
            if (width < height) {
                REAL_WIDTH = width
                REAL_HEIGHT = height
            } else {
                REAL_WIDTH = height
                REAL_HEIGHT = width
            }
        }
    }

    private fun calculateWidthHeight(context: Context) {
        if (WIDTH == null) {
            // These metrics can leave out areas taken by system bars, so WIDTH and HEIGHT may be
            // smaller than the real sizes.
            val displayMetrics = context.resources.displayMetrics
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            if (width < height) {
                WIDTH = width
                HEIGHT = height
            } else {
                WIDTH = height
                HEIGHT = width
            }
        }
    }
}
