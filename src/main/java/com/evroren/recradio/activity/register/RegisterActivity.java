/*
 * Runs registration as a single-tab screen built on BaseFragNavActivity, with the presenter
 * supplying the tab count and the root page. Callers build the launch intent with getOpenIntent or
 * getOpenIntentFromChat; the second tags the intent, and onCreate copies that tag into fromScreen.
 * close(success) is how the flow ends: on success it marks the user logged in and sets RESULT_OK
 * before going back, so the launching screen sees OK only after a successful registration.
 */
package com.evroren.recradio.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.common.BaseFragNavActivity;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio2.R;

public class RegisterActivity extends BaseFragNavActivity<RegisterActivityContract.Presenter>
        implements RegisterActivityContract.View {

    public static final int REQUEST_CODE_REGISTER_ACTIVITY = 223;

    /**
     * Extra key that getOpenIntentFromChat writes and onCreate reads back.
     */
    public static final String FROM_SCREEN = "fromScreen";

    /**
     * Stays empty when the intent has no extras at all, but becomes null when extras exist without
     * this key, because Bundle.getString returns null for a missing key.
     */
    public String fromScreen = "";

    @NonNull
    public static Intent getOpenIntent(@NonNull Activity activity) {
        return new Intent(activity, RegisterActivity.class);
    }

    @NonNull
    public static Intent getOpenIntentFromChat(@NonNull Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra(FROM_SCREEN, "fromChat");
        return intent;
    }

    @Override
    public int getNumberOfTabs() {
        return presenter.getNumberOfTabs();
    }

    @NonNull
    @Override
    public Fragment getRootFragment(int index) {
        // index is ignored: with one tab, every call returns a new page fragment from the
        // presenter.
        return presenter.getRootFragment();
    }

    @Override
    public void overrideShowTransition() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void overrideHideTransition() {
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public RegisterActivityContract.Presenter createPresenter() {
        return new RegisterActivityPresenter(this);
    }

    @Override
    public void onFragmentTransaction() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromScreen = bundle.getString(FROM_SCREEN);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_simple;
    }

    @Override
    public void close(boolean success) {
        if (success)
        {
            // The logged flag and RESULT_OK are set only on success; close(false) leaves both
            // untouched.
            SharedPrefsHelper.setLogged(true);
            setResult(RESULT_OK);
        }
        // setResult has to come before leaving the screen so the result is in place for the
        // caller.
        super.onBackPressed();
    }
}
