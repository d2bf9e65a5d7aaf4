/*
 * LinearLayoutManager that never scrolls vertically and scrolls horizontally only while
 * isScrollEnabled is true and the orientation is horizontal.
 */
package com.evroren.recradio.util.fragmentplayer

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CustomRecyclerViewTitle : LinearLayoutManager {

    var isScrollEnabled = true

    /**
     * A null context throws here because of the !! operator.
     */
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context!!,
        orientation,
        reverseLayout
    )

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return isScrollEnabled && super.canScrollHorizontally()
    }
}
