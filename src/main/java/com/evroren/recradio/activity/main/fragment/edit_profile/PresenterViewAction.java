/*
 * View action that passes the edit-profile presenter and its view to one of three static presenter
 * methods: id 0 calls createViewProgress, id 1 calls updateSessionStatusView, and any other id
 * calls initView.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class PresenterViewAction implements BasePresenter.ViewAction {
    // selects which callback this action dispatches to
    public final int id;
    public final EditProfileFragmentPresenter holder;

    @Override
    public final void call(MvpView mvpView) {
        int index = this.id;
        switch (index) {
            case 0:
                // The view argument is cast to the edit-profile contract, so this action works
                // only when run against that view.
                EditProfileFragmentPresenter.createViewProgress(this.holder, (EditProfileFragmentContract.View)mvpView);
                break;
            case 1:
                EditProfileFragmentPresenter.updateSessionStatusView(this.holder, (EditProfileFragmentContract.View)mvpView);
                break;
            default:
                EditProfileFragmentPresenter.initView(this.holder, (EditProfileFragmentContract.View)mvpView);
                break;
        }
    }

    public PresenterViewAction(EditProfileFragmentPresenter presenter, int i) {
        super();
        id = i;
        holder = presenter;
    }
}
