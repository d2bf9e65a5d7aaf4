/*
 * Shows the remove-photo dialog as a full-width, transparent, undimmed window. Its content fades
 * in after being inflated in the Dialog's own onCreate. The window is styled in a fixed order
 * around setContentView, and tapping outside cancels the dialog.
 */
package com.evroren.recradio.activity.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import com.evroren.recradio2.R

class RemovePhotoDialog : DialogFragment() {
    companion object {
        const val TAG = "BonusAttemptDialog"
    }

    @BindView(R.id.root)
    lateinit var root: CardView

    @BindView(R.id.removePhotoTv)
    lateinit var removePhotoTv: TextView
    @BindView(R.id.cancelTv)
    lateinit var cancelTv: TextView

    /**
     * This defaults to a no-op, so callers can invoke it without a null check.
     */
    var onClose: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(
            requireContext(),
            R.style.FragmentDialog_Error_Style
        ), View.OnClickListener {
            override fun onBackPressed() {
                super.onBackPressed()
            }

            override fun onClick(v: View?) {}

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Android requires requestFeature before any content is set, so this has to come
                // before setContentView below.
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

                val inflater = LayoutInflater.from(requireContext())
                val view = inflater.inflate(R.layout.dialog_remove_photo, null)
                // The view starts fully transparent and animates alpha to 1 over 500 ms, so it
                // fades in once it is attached.
                view.alpha = 0f
                view.animate().alpha(1f).duration = 500
                dialog?.setContentView(view)

                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                // The window fills the screen width, while its height follows the inflated
                // content.
                dialog?.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )

                // Zero elevation removes the window shadow, and turning off clipping on the decor
                // view lets the card draw past its padding and bounds.
                window?.decorView?.elevation = 0f
                (window?.decorView as? ViewGroup)?.clipToPadding = false
                (window?.decorView as? ViewGroup)?.clipChildren = false
            }
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }
}
