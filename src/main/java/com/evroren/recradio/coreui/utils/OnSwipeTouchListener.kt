/*
 * Passes each touch on the view to a GestureDetector and turns its callbacks into hooks: a single
 * tap calls onClickListener, and a mostly vertical fling calls onSwipeTop or onSwipeBottom.
 */
package com.evroren.recradio.coreui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Turns touches on a view into a tap or a vertical swipe; subclasses override what they handle.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event keeps the view sending the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClickListener()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val dy = e2.y - start.y
            // Distances are in pixels: a dy of -150 with 40 across calls onSwipeTop, while a dy of
            // 60, or 80 with 120 across, is ignored.
            if (abs(dy) < SWIPE_DISTANCE || abs(dy) < abs(e2.x - start.x)) return false
            if (dy < 0) onSwipeTop() else onSwipeBottom()
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    open fun onClickListener() {}

    private companion object {
        const val SWIPE_DISTANCE = 100
    }
}
