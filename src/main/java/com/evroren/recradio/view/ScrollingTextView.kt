/*
 * Text view that restarts its scrolling on each text change: setScrollableText clears the selected
 * state, then sets it again after 3 seconds, since selection is what lets a marquee-ellipsized
 * TextView scroll.
 */
package com.evroren.recradio.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class ScrollingTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs, 0) {

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private val textViewSelect: () -> Unit = { isSelected = true }

    // One instance for posting and removing, so a pending selection can be cancelled
    private val textViewSelectRunnable = Runnable { textViewSelect() }

    /**
     * Identical text is ignored, so repeated calls don't restart the delay. A selection still
     * pending for the old text is cancelled first.
     */
    fun setScrollableText(value: String?) {
        if (value != text) {
            mainHandler.removeCallbacks(textViewSelectRunnable)
            text = value
            isSelected = false
            mainHandler.postDelayed(textViewSelectRunnable, 3000)
        }
    }
}
