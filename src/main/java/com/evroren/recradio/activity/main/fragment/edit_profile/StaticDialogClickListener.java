/*
 * Dialog button listener that holds no presenter: id 0 sends the dialog and button to the static
 * ignoreFbDisconnect, and any other id sends them to ignoreVkDisconnect.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import android.content.DialogInterface;

public final class StaticDialogClickListener implements DialogInterface.OnClickListener {
    // selects which callback this listener dispatches to
    public final int id;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = this.id;
        switch (index) {
            case 0:
                // Both the dialog and the pressed button index pass through unchanged.
                EditProfileFragmentPresenter.ignoreFbDisconnect(dialogInterface, i);
                break;
            default:
                EditProfileFragmentPresenter.ignoreVkDisconnect(dialogInterface, i);
                break;
        }
    }

    public StaticDialogClickListener(int i) {
        super();
        id = i;
    }
}
