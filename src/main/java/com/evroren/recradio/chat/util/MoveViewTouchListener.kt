package com.evroren.recradio.chat.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * Moves a view after the finger that holds the record button: touching starts, letting go
 * finishes, and dragging left past the alert bound (a share of the available width) cancels.
 */
class MoveViewTouchListener(private val view: View) : View.OnTouchListener {

    private var listener: ActionVoiceViewListener? = null

    private var enableX = true

    private var enableY = true

    /**
     * Share of maxTranslationX the finger must travel left to cancel, e.g. 0.3.
     */
    private var alertBound = 1f

    private var maxTranslationX = 0f

    /**
     * The enlarged button moves this many times slower than the finger.
     */
    private var scaleFactor = 1f

    private var downX = 0f

    private var downY = 0f

    private var outBound = false

    fun setListener(listener: ActionVoiceViewListener?) {
        this.listener = listener
    }

    fun setEnableY(enable: Boolean) {
        enableY = enable
    }

    fun setAlertBound(bound: Float) {
        alertBound = bound
    }

    fun setMaxTranslationX(width: Float) {
        maxTranslationX = width
    }

    fun setScaleFactor(factor: Float) {
        scaleFactor = factor
    }

    fun reset() {
        outBound = false
        scaleFactor = 1f
        view.translationX = 0f
        view.translationY = 0f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                outBound = false
                listener?.onStart()
            }
            MotionEvent.ACTION_MOVE -> {
                if (outBound) return true
                // Positive while the finger is left of where it went down.
                val offset = downX - event.rawX
                if (enableX) view.translationX = -max(offset, 0f) / scaleFactor
                if (enableY) view.translationY = (event.rawY - downY) / scaleFactor
                val bound = maxTranslationX * alertBound
                val alpha = if (bound > 0) 1f - min(max(offset, 0f) / bound, 1f) else 1f
                listener?.onTranslateOffsetChanged(alpha, offset)
                if (bound > 0 && offset >= bound) {
                    outBound = true
                    listener?.onOutBound()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onFinish()
            }
        }
        return true
    }

    interface ActionVoiceViewListener {
        fun onFinish()
        fun onOutBound()
        fun onStart()
        fun onTranslateOffsetChanged(alpha: Float, translateOffset: Float)
    }
}
