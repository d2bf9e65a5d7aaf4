/*
 * Carries two strings and an id as one deferred view action and, on call, passes the pair in the
 * same order to the method chosen by id. Id 0 passes them to the login view, id 1 to the register
 * page view, id 2 to the activity presenter's dialog helper, and any other id to the fragment
 * presenter's dialog helper. The view given to call must match the id, or the cast throws.
 */
package com.evroren.recradio.activity.login.fragment;

import com.evroren.recradio.activity.register.fragment.register.page.RegisterPageFragmentContract;
import com.evroren.recradio.mvp.ActivityView;
import com.evroren.recradio.mvp.BaseActivityPresenter;
import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.FragmentView;
import com.evroren.recradio.mvp.MvpView;

public final class PresenterStringPairAction implements BasePresenter.ViewAction {
    public final int id;
    public final String first;
    public final String second;

    /**
     * No value of id is rejected; every id other than 0, 1 and 2 takes the fragment dialog path.
     */
    public PresenterStringPairAction(String first, String second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void call(MvpView mvpView) {
        String value;
        switch (this.id) {
            case 0:
                value = this.first;
                ((LoginFragmentContract.View) mvpView).login(value, this.second);
                return;
            case 1:
                value = this.first;
                ((RegisterPageFragmentContract.View) mvpView).register(value, this.second);
                return;
            case 2:
                value = this.first;
                BaseActivityPresenter.forwardDialog(value, this.second, (ActivityView) mvpView);
                return;
            default:
                value = this.first;
                BaseFragmentPresenter.forwardDialog(value, this.second, (FragmentView) mvpView);
                return;
        }
    }
}
