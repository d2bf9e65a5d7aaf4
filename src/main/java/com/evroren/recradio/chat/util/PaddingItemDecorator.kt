/*
 * Adds dp-sized offsets around RecyclerView items. The left and right insets apply to every item,
 * the top inset only to the first item and the bottom inset only to the last, so the list gets
 * space at its ends but none between items. The sizes are converted to whole pixels once, when the
 * decorator is built.
 */
package com.evroren.recradio.chat.util

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evroren.recradio.util.PxDpConvertHelper

class PaddingItemDecorator(
    val context: Context,
    dpLeft: Float = 0f,
    dpTop: Float = 8f,
    dpRight: Float = 0f,
    dpBottom: Float = 8f
) : RecyclerView.ItemDecoration() {

    /**
     * toInt drops any fraction of the converted size; for example, 10.5 px becomes 10.
     */
    val left: Int = PxDpConvertHelper.dpToPx(dpLeft, context).toInt()
    val top: Int = PxDpConvertHelper.dpToPx(dpTop, context).toInt()
    val right: Int = PxDpConvertHelper.dpToPx(dpRight, context).toInt()
    val bottom: Int = PxDpConvertHelper.dpToPx(dpBottom, context).toInt()

    /**
     * The four edges are written in place on the Rect that RecyclerView passes to getItemOffsets.
     */
    private fun Rect.setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val totalItemCount = parent.adapter?.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)
        // Top padding only on the first item, bottom padding only on the last one
        when (itemPosition) {
            0 -> {
                outRect.setBounds(left, top, right, 0)
            }
            // If the adapter is null this branch never matches. A one-item list takes the
            // position-0 branch, so that item gets top space but no bottom space.
            totalItemCount?.minus(1) -> {
                outRect.setBounds(left, 0, right, bottom)
            }
            else -> {
                // Middle items land here, and so does a view whose adapter position is unknown
                // (NO_POSITION, -1).
                outRect.setBounds(left, 0, right, 0)
            }
        }
    }
}
