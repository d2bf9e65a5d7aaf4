/*
 * Rx completion Action that hands a stored emailValid flag to one of two static finish handlers on
 * the presenter, picked by the id fixed at construction.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import io.reactivex.functions.Action;

public final class BooleanPresenterAction implements Action {
    // selects which callback this action dispatches to
    public final int id;
    public final EditProfileFragmentPresenter holder;
    public final boolean emailValid;

    @Override
    public final void run() {
        int index = this.id;
        switch (index) {
            case 0:
                // Id 0 ends the phone-only update path.
                EditProfileFragmentPresenter.updateOnlyPhoneFinished(this.holder, this.emailValid);
                break;
            default:
                // Any other id ends the full profile update; for example, id 1 calls
                // updateProfileFinished.
                EditProfileFragmentPresenter.updateProfileFinished(this.holder, this.emailValid);
                break;
        }
    }

    public BooleanPresenterAction(EditProfileFragmentPresenter presenter, boolean emailValid, int i) {
        super();
        id = i;
        holder = presenter;
        this.emailValid = emailValid;
    }
}
