/*
 * Routes clicks on ChangePhotoDialog's buttons to the dialog's static handlers, with one listener
 * per button and the int given at construction picking the handler.
 */
package com.evroren.recradio.activity.dialogs;

import android.view.View;

public final class ChangePhotoDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ChangePhotoDialog dialog;

    public ChangePhotoDialogClickListener(ChangePhotoDialog changePhotoDialog, int n) {
        this.kind = n;
        this.dialog = changePhotoDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 falls out of the switch to onGalleryClick; 1 makes a photo, 2 removes it, and any
        // other value cancels.
        switch (this.kind) {
            default:
                ChangePhotoDialog.onCancelClick(this.dialog, view);
                return;
            case 2:
                ChangePhotoDialog.onRemovePhotoClick(this.dialog, view);
                return;
            case 1:
                ChangePhotoDialog.onMakePhotoClick(this.dialog, view);
                return;
            case 0:
        }
        ChangePhotoDialog.onGalleryClick(this.dialog, view);
    }
}
