/*
 * View action that carries the presenter, a string and the emailValid flag into
 * updateOnlyPhoneView, supplying the view when the action runs.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class ProfileViewAction implements BasePresenter.ViewAction {
    public final EditProfileFragmentPresenter holder;
    public final String desc;
    public final boolean emailValid;

    @Override
    public final void call(MvpView mvpView) {
        // The argument order differs from the constructor: the view comes first, then the
        // presenter.
        EditProfileFragmentPresenter.updateOnlyPhoneView((EditProfileFragmentContract.View)mvpView, this.holder, this.desc, this.emailValid);
    }

    public ProfileViewAction(EditProfileFragmentPresenter presenterHolder, String sequence, boolean emailValid) {
        super();
        this.holder = presenterHolder;
        this.desc = sequence;
        this.emailValid = emailValid;
    }
}
