package com.evroren.recradio.activity.main.fragment.edit_profile;

import io.reactivex.functions.Action;

/**
 * Rx completion Action. Id 0 runs connectFinished, any other id runs disconnectFinished.
 */
public final class PresenterAction implements Action {
    // selects which callback this action dispatches to
    public final int id;
    public final EditProfileFragmentPresenter holder;

    @Override
    public final void run() {
        int index = this.id;
        switch (index) {
            case 0:
                EditProfileFragmentPresenter.connectFinished(this.holder);
                break;
            default:
                EditProfileFragmentPresenter.disconnectFinished(this.holder);
                break;
        }
    }

    public PresenterAction(EditProfileFragmentPresenter presenter, int i) {
        super();
        id = i;
        holder = presenter;
    }
}
