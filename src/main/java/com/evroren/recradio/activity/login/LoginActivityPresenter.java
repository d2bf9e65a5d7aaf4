/*
 * Gives the login activity a single tab rooted at a fresh login fragment and forwards back presses
 * to the bound view's close through executeBounded.
 */
package com.evroren.recradio.activity.login;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.login.fragment.LoginFragment;
import com.evroren.recradio.common.BaseActivity;

public class LoginActivityPresenter extends LoginActivityContract.Presenter {

    private static final int NUMBER_OF_TABS = 1;

    public LoginActivityPresenter(@NonNull BaseActivity source) {
        super(source);
    }

    @Override
    public int getNumberOfTabs() {
        return NUMBER_OF_TABS;
    }

    @NonNull
    @Override
    public Fragment getRootFragment() {
        // Each call builds a new fragment instance.
        return LoginFragment.newInstance();
    }

    @Override
    public void onBackPressed() {
        executeBounded(LoginActivityContract.View::close);
    }
}
