/*
 * Shows a confirmation dialog through a custom Dialog subclass that inflates its own layout in
 * onCreate. The cancel option only closes the dialog. The exit option closes it and then runs
 * exitFromAccount, if the host has set one.
 */
package com.evroren.recradio.activity.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import com.evroren.recradio.databinding.DialogExitFromAccountBinding
import com.evroren.recradio2.R

class ExitFromAccountDialog : DialogFragment() {
    companion object {
        const val TAG = "ExitFromAccountDialog"
    }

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

                val binding = DialogExitFromAccountBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    )
                )
                this.setContentView(binding.root)
                dialog?.setContentView(binding.root)

                binding.cancelTv.setOnClickListener {
                    dismiss()
                }
                binding.exitTv.setOnClickListener {
                    dismiss()
                    // dismiss runs first, so the callback runs while the dialog is already
                    // closing.
                    exitFromAccount?.invoke()
                }

            }
        }

        // Tapping outside closes the dialog like the cancel option, without running the callback.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }


    /**
     * This is a plain field, so a recreated fragment starts with null, and exit then only closes
     * the dialog.
     */
    var exitFromAccount: (() -> Unit)? = null

}
