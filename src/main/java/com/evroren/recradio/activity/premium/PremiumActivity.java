/*
 * Hosts the premium purchase screen as a single-tab fragment activity on the shared
 * activity_simple layout, with the fragment supplied by its presenter. Back presses go to the
 * presenter, which answers by calling close, and close performs the normal back handling.
 */
package com.evroren.recradio.activity.premium;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.common.BaseFragNavActivity;
import com.evroren.recradio2.R;

public class PremiumActivity extends BaseFragNavActivity<PremiumActivityContract.Presenter>
        implements PremiumActivityContract.View {

    @NonNull
    public static Intent getOpenIntent(@NonNull Activity activity) {
        Intent intent = new Intent(activity, PremiumActivity.class);
        return intent;
    }

    @Override
    public int getNumberOfTabs() {
        return presenter.getNumberOfTabs();
    }

    @NonNull
    @Override
    public Fragment getRootFragment(int index) {
        // The index is ignored; with only one tab, the presenter builds a new premium fragment on
        // every call.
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
    public PremiumActivityContract.Presenter createPresenter() {
        return new PremiumActivityPresenter(this);
    }

    @Override
    public void close() {
        // Calls the superclass back handling directly, because calling this class's onBackPressed
        // here would hand control back to the presenter and loop.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void overrideShowTransition() {
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.none);
    }

    @Override
    public void overrideHideTransition() {
        overridePendingTransition(R.anim.none, R.anim.exit_to_bottom);
    }
}
