package com.evroren.recradio.activity.main.fragment.edit_profile;

import io.reactivex.functions.Action;

/**
 * Rx completion Action of connect (id 0) and disconnect (any other id): both hide the progress bar.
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
                this.holder.showProgressBar(false);
                break;
            default:
                this.holder.showProgressBar(false);
                break;
        }
    }

    public PresenterAction(EditProfileFragmentPresenter presenter, int i) {
        super();
        id = i;
        holder = presenter;
    }
}
