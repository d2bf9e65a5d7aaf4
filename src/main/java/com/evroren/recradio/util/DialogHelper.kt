/*
 * Builds and shows two kinds of modal dialog: a themed AlertDialog with an OK button and an
 * optional Cancel button, and a custom-layout premium dialog whose texts are picked by comparing a
 * button label with string resources. Both are non-cancelable, so the user can close them only
 * with their buttons. The premium dialog's buttons go through dismissDialog and invokeAndDismiss,
 * so its apply action always runs the caller's callback before the dialog closes.
 */
package com.evroren.recradio.util

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.evroren.recradio2.R
import timber.log.Timber

object DialogHelper {

    /**
     * Used as the deny button's click handler in showPremiumDialog; it closes the dialog without
     * running any callback.
     */
    @JvmStatic
    fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Runs the callback before dismissing. If onClick throws, the dismiss call is never reached
     * and the dialog stays open.
     */
    @JvmStatic
    fun invokeAndDismiss(onClick: () -> Unit, dialog: Dialog, view: View) {
        onClick.invoke()
        dialog.dismiss()
    }

    /**
     * Overload with no listeners. The OK button simply closes the dialog, and the created dialog
     * is not returned to the caller.
     */
    @JvmStatic
    fun showDialog(activity: Activity, title: String?, text: String) {
        showDialog(activity, title, text, null, null)
    }

    @JvmStatic
    @JvmOverloads
    fun showDialog(
        activity: Activity, title: String?, text: String,
        okListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnClickListener? = null
    ): AlertDialog? {
        // Any Throwable raised while building or showing the dialog is logged. The method then
        // returns null, as it also does when the activity is finishing.
        try {
            // A finishing activity can no longer host a new window, so nothing is built and the
            // method falls through to return null.
            if (!activity.isFinishing) {
                val builder = AlertDialog.Builder(
                    ContextThemeWrapper(
                        activity,
                        R.style.AlertDialogTheme
                    )
                )
                // TextUtils.isEmpty treats null and an empty title alike, so either one leaves the
                // dialog without a title.
                if (!TextUtils.isEmpty(title)) {
                    builder.setTitle(title)
                }
                builder.setMessage(text)
                // Back presses and taps outside the dialog do not close it. Each button closes it
                // after running its listener, or with no listener at all.
                builder.setCancelable(false)
                builder.setPositiveButton(activity.getString(R.string.ok), okListener)
                // The negative button is added only when a cancel listener is given, so the
                // one-listener call shows only OK.
                cancelListener?.let {
                    builder.setNegativeButton(
                        activity.getString(R.string.cancel), cancelListener
                    )
                }
                // Returned only after show(), so the caller gets a dialog that is already on
                // screen and can dismiss it later.
                return builder.create().apply { show() }
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
        return null
    }

    @JvmStatic
    fun showPremiumDialog(
        activity: Activity?, date: String, textButton: String,
        onClick: () -> Unit
    ) {
        // Precondition: activity must be non-null, or the !! throws before anything is built.
        val dialog = Dialog(activity!!)
        // Having no title feature and a transparent window background lets the custom layout draw
        // its own frame and corners.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_toast_premium)
        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // All four views must exist in custom_toast_premium; each !! fails at once if an ID is
        // missing from the layout.
        val titlePremiumToast = dialog.findViewById<TextView>(R.id.title_premium_toast)!!
        val subTitlePremiumToast = dialog.findViewById<TextView>(R.id.sub_title_premium_toast)!!
        val btnToastDeny = dialog.findViewById<TextView>(R.id.btn_toast_deny)!!
        val btnToastApply = dialog.findViewById<TextView>(R.id.btn_toast_apply)!!
        // textButton picks the text set by matching it exactly against two string resources. If it
        // matches neither, the layout's default texts stay. In both sets, date fills the format
        // placeholder of the subtitle resource through String.format.
        if (textButton == activity.resources.getString(R.string.text_btn_change_status_premium)) {
            titlePremiumToast.text =
                activity.resources.getString(R.string.text_title_premium_toast)
            subTitlePremiumToast.text = String.format(
                activity.resources.getString(
                    R.string.text_sub_title_premium_toast
                ), date
            )
            btnToastDeny.text = activity.resources.getString(R.string.text_btn_toast_deny)
            btnToastApply.text = activity.resources.getString(R.string.text_btn_toast_apply)
        }
        // This second set uses the same deny label as the first, but a subscription title,
        // subtitle and apply label.
        if (textButton == activity.resources.getString(R.string.text_btn_change_status_premium_to_activ)) {
            titlePremiumToast.text =
                activity.resources.getString(R.string.text_title_premium_toast_subscrib)
            subTitlePremiumToast.text = String.format(
                activity.resources.getString(
                    R.string.text_sub_title_premium_toast_subscrib
                ), date
            )
            btnToastDeny.text = activity.resources.getString(R.string.text_btn_toast_deny)
            btnToastApply.text =
                activity.resources.getString(R.string.text_btn_toast_apply_subscrib)
        }
        // Deny only closes the dialog, while apply runs onClick first and then closes it.
        btnToastDeny.setOnClickListener { view -> dismissDialog(dialog, view) }
        btnToastApply.setOnClickListener { view -> invokeAndDismiss(onClick, dialog, view) }
        dialog.show()
    }
}
