/*
 * Movement method that reports the URL of a tapped link to onLinkClick instead of letting
 * LinkMovementMethod open it. Touches other than the finger lifting go to the default handling. On
 * the lift, it maps the touch point to a character offset in the text layout and looks up URLSpans
 * at that offset.
 */
package com.evroren.recradio.util.links

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

abstract class TextViewLinkHandler : LinkMovementMethod() {

    abstract fun onLinkClick(url: String?)

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        // The default handling for press and move events is kept, so link selection still behaves
        // normally until the finger lifts.
        if (action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event)
        }

        var x = event.x.toInt()
        var y = event.y.toInt()
        // Converts view coordinates to layout coordinates. For example, a touch at x 50 with 10 of
        // left padding and a scrollX of 0 becomes x 40 in the layout.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY

        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())

        val link = buffer.getSpans(offset, offset, URLSpan::class.java)
        if (link.isNotEmpty()) {
            // When spans overlap at the offset, only the first one is reported.
            onLinkClick(link[0].url)
        }
        // Every lift is consumed even when no link is hit, so the default handling never opens the
        // span's URL itself.
        return true
    }

}
