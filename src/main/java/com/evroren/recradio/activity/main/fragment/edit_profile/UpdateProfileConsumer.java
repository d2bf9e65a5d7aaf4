/*
 * Rx success Consumer that stores the presenter, view, a string and the emailValid flag at
 * construction. It passes them, with the emitted UpdateProfileResponse, to the presenter's static
 * updateOnlyPhoneSuccess.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import com.evroren.recradio.data.model.updateprofile.UpdateProfileResponse;

import io.reactivex.functions.Consumer;

public final class UpdateProfileConsumer implements Consumer {
    public final EditProfileFragmentPresenter holder;
    public final boolean emailValid;
    public final EditProfileFragmentContract.View view;
    public final String desc;

    @Override
    public final void accept(Object updateProfileResponse) {
        // The emitted object is cast to UpdateProfileResponse, so this consumer must only
        // subscribe to a stream of that type.
        EditProfileFragmentPresenter.updateOnlyPhoneSuccess(this.holder, this.emailValid, this.view, this.desc, (UpdateProfileResponse)updateProfileResponse);
    }

    public UpdateProfileConsumer(EditProfileFragmentContract.View view, EditProfileFragmentPresenter presenterHolder, String source, boolean emailValid) {
        super();
        this.holder = presenterHolder;
        this.emailValid = emailValid;
        this.view = view;
        this.desc = source;
    }
}
