/*
 * A bottom sheet with gallery, take-photo and remove-photo rows plus cancel. Each row dismisses
 * the sheet and then calls its optional callback; a null callback just closes it. The callbacks
 * are plain fields, so the caller sets them before showing, and a recreated instance starts with
 * them all null.
 */
package com.evroren.recradio.activity.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evroren.recradio.databinding.DialogChangePhotoBinding

class ChangePhotoDialog : BottomSheetDialogFragment() {

    var onMakePhoto: (() -> Unit)? = null
    var onRemovePhoto: (() -> Unit)? = null
    var onGallery: (() -> Unit)? = null

    /**
     * Inflated lazily once per instance with the fragment's layoutInflater. Every onCreateView
     * call returns this same root.
     */
    private val binding by lazy { DialogChangePhotoBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            chooseFromGalleryTv.setOnClickListener {
                dismiss()
                onGallery?.invoke()
            }
            makePhotoTv.setOnClickListener {
                dismiss()
                onMakePhoto?.invoke()
            }
            removePhotoTv.setOnClickListener {
                dismiss()
                onRemovePhoto?.invoke()
            }
            cancelBtn.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "ChangePhotoDialog"
    }
}
