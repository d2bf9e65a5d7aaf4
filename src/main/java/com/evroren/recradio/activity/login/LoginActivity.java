/*
 * Hosts the login screen as a one-tab fragment navigation activity, taking its tab count and root
 * fragment from its presenter. An optional "fromScreen" extra, read in onCreate, is kept in a
 * public field that the login fragment copies into its own presenter to choose the route after
 * login. Back presses go to the presenter, which calls close, so the base back behaviour runs from
 * there. close(true) marks the user logged in and sets RESULT_OK before finishing; an OK result
 * for request 222 or 223 reports an analytics event and closes.
 */
package com.evroren.recradio.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.common.BaseFragNavActivity;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio2.R;

import io.appmetrica.analytics.AppMetrica;

public class LoginActivity
    extends BaseFragNavActivity<LoginActivityContract.Presenter>
    implements LoginActivityContract.View {

    public static final String FROM_SCREEN = "fromScreen";
    public static final int REQUEST_CODE_EMAIL_ACTIVITY = 222;
    /**
     * Stays empty when the launching intent has no extras.
     */
    public String fromScreen = "";

    @NonNull
    public static Intent getOpenIntent(@NonNull Activity activity) {
        return new Intent(activity, LoginActivity.class);
    }

    @NonNull
    public static Intent getOpenIntentFromChat(@NonNull Activity activity) {
        final Intent fromChat = new Intent(activity, LoginActivity.class);
        // The fragment and its presenter compare against this exact "fromChat" value to route
        // registration and post-login navigation.
        fromChat.putExtra(FROM_SCREEN, "fromChat");
        return fromChat;
    }

    @Override
    public LoginActivityContract.Presenter createPresenter() {
        return new LoginActivityPresenter(this);
    }

    @Override
    public int getNumberOfTabs() {
        return presenter.getNumberOfTabs();
    }

    @NonNull
    @Override
    public Fragment getRootFragment(int index) {
        // The index is ignored because the presenter reports a single tab.
        return presenter.getRootFragment();
    }

    @Override
    public void onFragmentTransaction() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_simple;
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void overrideHideTransition() {
        overridePendingTransition(R.anim.none, R.anim.exit_to_bottom);
    }

    @Override
    public void overrideShowTransition() {
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.none);
    }

    @Override
    public void close() {
        // Calls the base onBackPressed directly; calling the overridden one would go back to the
        // presenter, which calls close again, looping.
        super.onBackPressed();
    }

    @Override
    public void close(boolean success) {
        if (success) {
            SharedPrefsHelper.setLogged(true);
            // Only a successful close reports RESULT_OK; plain close leaves the result as it was.
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_EMAIL_ACTIVITY && resultCode == RESULT_OK) {
            AppMetrica.reportEvent("Авторизация аккаунта");
            close();
        }

        // Request code 223 is handled the same way as the e-mail activity request 222.
        if (requestCode == 223 && resultCode == RESULT_OK) {
            AppMetrica.reportEvent("Авторизация аккаунта");
            close();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            fromScreen = getIntent().getExtras().getString(FROM_SCREEN);
        }
    }
}
