/*
 * Collapsing-header wrapper that shows a RegisterPageFragment in a pager with tabs hidden, a
 * header back button and the registration title. register forwards the form fields to
 * RegisterFragmentPresenter, and close hands the outcome to the hosting RegisterActivity, which
 * records the login and the activity result.
 */
package com.evroren.recradio.activity.register.fragment.register;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.activity.register.RegisterActivity;
import com.evroren.recradio.activity.register.fragment.register.page.RegisterPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;
import com.evroren.recradio2.R;

public class RegisterFragment extends BaseCollapsingFragment<RegisterFragmentPresenter>
        implements RegisterFragmentContract.View {

    @NonNull
    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public RegisterFragmentPresenter createPresenter() {
        return new RegisterFragmentPresenter();
    }

    @Override
    public boolean showTabs() {
        return false;
    }

    @Override
    public boolean hasHeaderBack() {
        return true;
    }

    @Nullable
    @Override
    public String getCollapsingTitle() {
        return getString(R.string.registration);
    }

    @Override
    public void setupViewPager(@NonNull SimpleFragmentPagerAdapter viewPagerAdapter) {
        // The page title is null because showTabs returns false, so no tab label is ever shown.
        viewPagerAdapter.addFragment(RegisterPageFragment.newInstance(), null);
    }

    @Override
    public void register(@NonNull String login, @NonNull String password, @NonNull String name,
                         @NonNull String phone, boolean isMale) {
        presenter.register(login, password, name, phone, isMale);
    }

    /**
     * Must only run while attached to a RegisterActivity, because the outcome is delivered through
     * a direct cast of getActivity().
     */
    @Override
    public void close(boolean success) {
        ((RegisterActivity)getActivity()).close(success);
    }

}
