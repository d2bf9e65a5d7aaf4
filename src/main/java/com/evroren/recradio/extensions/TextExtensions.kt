/*
 * Sets a TextView's text and marks the view selected, which lets marquee scrolling run, and can
 * hide the view while its text is empty.
 */
package com.evroren.recradio.extensions

import android.text.TextUtils
import android.view.View
import android.widget.TextView

fun TextView.setScrollText(text: String?) {
    // When the new text equals the current one, neither the text nor the selection is touched.
    if (text != this.text) {
        this.text = text
        this.isSelected = true
    }
}

fun TextView.setScrollText(text: String?, scroll: Boolean = true) {
    // A one-argument call resolves to the overload above rather than to this one, so there is no
    // recursion.
    setScrollText(text)

    if (scroll) setScrollVisibility()
}

/**
 * The same as view.setScrollText(text, scroll), for callers that pass the view first.
 */
@JvmName("setScrollTextOf")
fun setScrollText(view: TextView, text: String?, scroll: Boolean) = view.setScrollText(text, scroll)

fun TextView.setScrollVisibility() {
    // Null or empty text gives GONE, and visibility is assigned only when it differs.
    val visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    if (visibility != this.visibility)
        this.visibility = visibility
}
