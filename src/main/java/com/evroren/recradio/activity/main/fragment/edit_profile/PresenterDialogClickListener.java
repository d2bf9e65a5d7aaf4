package com.evroren.recradio.activity.main.fragment.edit_profile;

import android.content.DialogInterface;

/**
 * Dialog button listener. Id 0 routes to disconnectFb, any other id to disconnectVk; the dialog
 * and the button index are not needed there.
 */
public final class PresenterDialogClickListener implements DialogInterface.OnClickListener {
    // selects which callback this listener dispatches to
    public final int id;
    public final EditProfileFragmentPresenter holder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = this.id;
        switch (index) {
            case 0:
                this.holder.disconnectFb();
                break;
            default:
                this.holder.disconnectVk();
                break;
        }
    }

    public PresenterDialogClickListener(EditProfileFragmentPresenter editProfileFragmentPresenter, int i) {
        super();
        id = i;
        holder = editProfileFragmentPresenter;
    }
}
