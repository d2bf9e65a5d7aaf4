package com.evroren.recradio.util

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.evroren.recradio.data.model.snackbar.SnackBarData
import com.google.android.material.snackbar.Snackbar

/**
 * Shows messages at the bottom of an activity's content view.
 */
object SnackbarHelper {

    @JvmStatic
    fun snackbar(activity: Activity, text: String) {
        make(activity, text)?.show()
    }

    /**
     * With a title and a listener the snackbar gets an action button; either missing leaves it
     * a plain message.
     */
    @JvmStatic
    fun snackbar(
        activity: Activity,
        text: String,
        actionTitle: String?,
        actionListener: View.OnClickListener?
    ) {
        val snackbar = make(activity, text) ?: return
        if (actionTitle != null && actionListener != null) {
            snackbar.setAction(actionTitle, actionListener)
        }
        snackbar.show()
    }

    @JvmStatic
    fun customSnackBar(activity: Activity, data: SnackBarData) {
        make(activity, data.text)?.show()
    }

    @JvmStatic
    fun customSnackBarWithIcon(activity: Activity, data: SnackBarData, @DrawableRes iconRes: Int) {
        val snackbar = make(activity, data.text) ?: return
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            ?.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        snackbar.show()
    }

    /**
     * Null when the activity has no content view yet.
     */
    private fun make(activity: Activity, text: String): Snackbar? {
        val content = activity.findViewById<View>(android.R.id.content) ?: return null
        return Snackbar.make(content, text, Snackbar.LENGTH_LONG)
    }
}
