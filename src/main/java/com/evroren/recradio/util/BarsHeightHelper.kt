/*
 * Caches bar heights in process-wide fields and reads each one from resources only on the first
 * call, so later calls ignore the Context passed in. It also keeps a set of height listeners that
 * callers add and remove.
 */
package com.evroren.recradio.util

import android.content.Context
import com.evroren.recradio2.R

object BarsHeightHelper {

    private var stateBar: Int? = null
    private var bottomBarHeight: Int? = null

    private val navigationBarHeightChangeListeners: MutableSet<NavigationBarHeightChangeListener> =
        HashSet()

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        if (stateBar == null) {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the platform has no such dimen, and the cached height
            // is then 0.
            stateBar = if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        }
        return stateBar!!
    }

    @JvmStatic
    fun getNavigationAndBottomBarsHeight(context: Context): Int {
        // Returns exactly the cached bottom bar height.
        return getBottomBarHeight(context)
    }

    fun getBottomBarHeight(context: Context): Int {
        if (bottomBarHeight == null) {
            bottomBarHeight = context.resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
        }
        return bottomBarHeight!!
    }

    @JvmStatic
    fun addNavigationBarHeightChangeListener(listener: NavigationBarHeightChangeListener) {
        // The set is a HashSet, so adding the same listener twice keeps only one entry.
        navigationBarHeightChangeListeners.add(listener)
    }

    @JvmStatic
    fun removeNavigationBarHeightChangeListener(listener: NavigationBarHeightChangeListener) {
        navigationBarHeightChangeListeners.remove(listener)
    }

    interface NavigationBarHeightChangeListener {
        fun changed()
    }
}
