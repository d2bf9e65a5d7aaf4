/*
 * Supplies the premium activity's single tab and its root fragment, and turns back presses into a
 * close request on the view.
 */
package com.evroren.recradio.activity.premium;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.premium.fragment.PremiumFragment;
import com.evroren.recradio.common.BaseActivity;

public class PremiumActivityPresenter extends PremiumActivityContract.Presenter {

    private static final int NUMBER_OF_TABS = 1;

    public PremiumActivityPresenter(@NonNull BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public int getNumberOfTabs() {
        return NUMBER_OF_TABS;
    }

    @NonNull
    @Override
    public Fragment getRootFragment() {
        return PremiumFragment.newInstance();
    }

    @Override
    public void onBackPressed() {
        // The view's close runs the activity's default back handling, so the screen leaves only
        // when the presenter asks for it.
        executeBounded(PremiumActivityContract.View::close);
    }

}
