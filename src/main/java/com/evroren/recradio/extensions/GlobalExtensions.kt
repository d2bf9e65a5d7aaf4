/*
 * Hides the soft keyboard from an activity, a fragment or any context given a view, and switches a
 * view between visible and gone.
 */
package com.evroren.recradio.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

fun Activity.hideKeyboard() {
    // With no focused view, a new View is passed, which is not attached to any window.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    // The nullable cast means a missing service skips the hide instead of throwing.
    val keyboardManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    keyboardManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboard() {
    // Nothing happens if the fragment has no view or no activity.
    view?.let { view ->
        activity?.hideKeyboard(view)
    }
}

/**
 * true shows the view, false removes it from the layout (GONE).
 */
fun View.setVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
