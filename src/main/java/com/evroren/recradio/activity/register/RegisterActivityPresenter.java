/*
 * Presenter for RegisterActivity: it declares one tab whose root is a new RegisterPageFragment,
 * and it turns a back press into close(false) on the bound view, so backing out never marks the
 * user logged in or returns RESULT_OK.
 */
package com.evroren.recradio.activity.register;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.register.fragment.register.page.RegisterPageFragment;
import com.evroren.recradio.common.BaseActivity;

public class RegisterActivityPresenter extends RegisterActivityContract.Presenter {

    private static final int NUMBER_OF_TABS = 1;

    public RegisterActivityPresenter(@NonNull BaseActivity context) {
        super(context);
    }

    @Override
    public int getNumberOfTabs() {
        return NUMBER_OF_TABS;
    }

    @Override
    public void onBackPressed() {
        executeBounded(view -> view.close(false));
    }

    @NonNull
    @Override
    public Fragment getRootFragment() {
        return RegisterPageFragment.newInstance();
    }

}
