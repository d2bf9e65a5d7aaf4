/*
 * Rx error Consumer that routes a Throwable to one of the presenter's error handlers, chosen by
 * the id given at construction. Connect, log-out and disconnect errors each have a static handler,
 * and any id past 2 falls back to the presenter's showError.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    // selects which callback this consumer dispatches to
    public final int id;
    public final EditProfileFragmentPresenter holder;

    @Override
    public final void accept(Object object) {
        int index = this.id;
        switch (index) {
            case 0:
                // Each branch casts the emitted object to Throwable, so any other value throws
                // ClassCastException.
                EditProfileFragmentPresenter.connectError(this.holder, (Throwable)object);
                break;
            case 1:
                EditProfileFragmentPresenter.logOutError(this.holder, (Throwable)object);
                break;
            case 2:
                EditProfileFragmentPresenter.disconnectError(this.holder, (Throwable)object);
                break;
            default:
                // Ids of 3 and above, as well as negative ids, all reach showError.
                this.holder.showError((Throwable)object);
                break;
        }
    }

    public ErrorConsumer(EditProfileFragmentPresenter editProfileFragmentPresenter, int i) {
        super();
        id = i;
        holder = editProfileFragmentPresenter;
    }
}
