/*
 * Shows a short confirmation popup near the top of the screen as a dialog fragment. onCreateDialog
 * builds a Dialog whose onCreate styles the window, inflates the toast layout and schedules its
 * own dismissal. onResume installs a key listener that passes back presses on to the host
 * activity. The isBackPressedHandled flag is shared across key events, so the activity is told at
 * most once per fragment instance.
 */
package com.evroren.recradio.view

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import com.evroren.recradio.util.PxDpConvertHelper
import com.evroren.recradio2.R

class PopUpSuccessConfirmPhone : DialogFragment() {

    companion object {
        const val TAG = "PopUpSuccessConfirmPhone.TAG"
    }

    /**
     * The first back key event sets this, and nothing here clears it, so later back presses are
     * swallowed without reaching the activity.
     */
    var isBackPressedHandled = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val theme = R.style.FragmentDialog_Error_Style
        val dialog: Dialog = object : Dialog(requireContext(), theme), View.OnClickListener {
            override fun onClick(v: View?) {}

            override fun onBackPressed() {
                super.onBackPressed()
            }

            // Runs when the dialog is first shown, after the fragment has stored it, so by then
            // the fragment's dialog property and this dialog's own window are the same objects.
            public override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // The no-title feature must be requested before setContentView below.
                this@PopUpSuccessConfirmPhone.dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
                this@PopUpSuccessConfirmPhone.dialog?.window?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                this@PopUpSuccessConfirmPhone.dialog?.window?.decorView?.setPadding(
                    0,
                    0,
                    0,
                    0
                )
                // Not-touch-modal lets touches outside the popup reach the windows behind it, so
                // the screen stays usable while the notice is up.
                this@PopUpSuccessConfirmPhone.dialog?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
                val mRoot = findViewById<LinearLayout>(R.id.root)
                val inflater =
                    LayoutInflater.from(requireContext())
                val view: View =
                    inflater.inflate(R.layout.custom_toast_laoyout, mRoot)
                val window: Window? = window
                val wlp: WindowManager.LayoutParams? = window?.attributes
                // With top gravity, y pushes the popup 32 dp below the top edge, converted to
                // pixels for the current density.
                wlp?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                wlp?.y = PxDpConvertHelper.dpToPx(32f, context).toInt()
                window?.attributes = wlp
                this@PopUpSuccessConfirmPhone.dialog?.window?.setWindowAnimations(R.style.DialogSlideAnimation)
                this@PopUpSuccessConfirmPhone.dialog?.setContentView(view)
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                this@PopUpSuccessConfirmPhone.dialog?.window
                    ?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                window?.decorView?.elevation = 0F
                (window?.decorView as? ViewGroup)?.clipToPadding = false
                (window?.decorView as? ViewGroup)?.clipChildren = false
                // Dismisses this dialog 4000 ms after creation, whether or not the user has
                // touched it.
                Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 4000)
            }
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onResume() {
        super.onResume()

        dialog?.let {
            // Returning true consumes every key, not only back. A back press sends a down and an
            // up event: the first sets the flag and calls the activity's onBackPressed, and the
            // second finds the flag already set and does nothing.
            it.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!isBackPressedHandled) { // Check if the event has been handled
                        isBackPressedHandled = true // Mark the event as handled
                        activity?.onBackPressed()
                    }
                }
                // Return true to indicate that the event has been handled
                true
            }
        }
    }
}
