package com.evroren.recradio.extensions

import android.view.View

/**
 * true shows the view, false removes it from the layout (GONE).
 */
fun View.setVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
