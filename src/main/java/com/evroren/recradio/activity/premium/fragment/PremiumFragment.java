/*
 * Shows the premium offer with year and month prices, forwards close and buy taps to its
 * presenter, and applies the prices, enabled states, login and close requests that the presenter
 * sends back. The layout is shifted below the status bar: the close button's top margin and the
 * scroll view's top padding both include the status bar height. The padding is redone whenever the
 * navigation bar height listener fires. That listener is registered while the view exists and
 * removed when the view is destroyed.
 */
package com.evroren.recradio.activity.premium.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio.util.links.HyperLinksHelper;
import com.evroren.recradio2.R;

public class PremiumFragment extends BaseFragment<PremiumFragmentPresenter>
        implements PremiumFragmentContract.View {

    @BindView(R.id.scroll_view)
    View scrollView;
    @BindView(R.id.close)
    View close;

    @BindView(R.id.premium_description)
    TextView premiumDescription;

    @BindView(R.id.year_price)
    TextView yearPrice;
    @BindView(R.id.month_price)
    TextView monthPrice;

    @BindView(R.id.button_year)
    View buttonYear;
    @BindView(R.id.button_month)
    View buttonMonth;

    /**
     * Kept in a field so that the same instance can be removed in onDestroyView.
     */
    final BarsHeightHelper.NavigationBarHeightChangeListener navigationBarHeightChangeListener =
            new BarsHeightHelper.NavigationBarHeightChangeListener() {
                @Override
                public void changed() {
                    setupScrollViewPadding();
                }
            };

    @NonNull
    public static PremiumFragment newInstance() {
        PremiumFragment premiumFragment = new PremiumFragment();
        return premiumFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_premium;
    }

    @Override
    public PremiumFragmentPresenter createPresenter() {
        return new PremiumFragmentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // The superclass must have inflated and bound the views by this point, because close is
        // read right after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) close.getLayoutParams();
        int left = marginLayoutParams.leftMargin;
        int statusBarHeight = BarsHeightHelper.getStatusBarHeight(getActivity());
        // Example: a margin_big of 32 px and a status bar of 72 px give a top margin of 104 px,
        // which keeps the close button clear of the status bar; the other three margins stay as
        // laid out.
        int top = getResources().getDimensionPixelSize(R.dimen.margin_big) + statusBarHeight;
        int right = marginLayoutParams.rightMargin;
        int bottom = marginLayoutParams.bottomMargin;
        marginLayoutParams.setMargins(left, top, right, bottom);
        close.setLayoutParams(marginLayoutParams);
        HyperLinksHelper.enableHyperLinksAgreement(premiumDescription, getActivity());
        setupScrollViewPadding();
        // Paired with the removal in onDestroyView; without that removal, each recreated view
        // would leave one more listener registered.
        BarsHeightHelper.addNavigationBarHeightChangeListener(navigationBarHeightChangeListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BarsHeightHelper.removeNavigationBarHeightChangeListener(navigationBarHeightChangeListener);
    }

    private void setupScrollViewPadding() {
        // The null check makes a listener call that arrives after unbind, when scrollView has been
        // cleared, do nothing instead of throwing.
        if (scrollView != null) {
            // Top padding equals the status bar height, bottom padding is forced to 0, and left
            // and right keep their current values.
            scrollView.setPadding(
                    scrollView.getPaddingLeft(),
                    BarsHeightHelper.getStatusBarHeight(getActivity()),
                    scrollView.getPaddingRight(),
                    0
            );
        }
    }

    @Override
    public void showProgressBar(boolean show) {

    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        presenter.onCloseClick();
    }

    @OnClick(R.id.button_year)
    public void onButtonYearClick() {
        // Passes the hosting activity because the billing purchase flow is launched from it.
        presenter.onButtonYearClick(getActivity());
    }

    @OnClick(R.id.button_month)
    public void onButtonMonthClick() {
        presenter.onButtonMonthClick(getActivity());
    }

    @Override
    public void close() {
        // Goes through the activity's back handling, which the premium activity hands to its
        // presenter before closing; getActivity() is null once the fragment is detached, so this
        // must run only while the fragment is attached.
        getActivity().onBackPressed();
    }

    @Override
    public void setYearPrice(@Nullable String price) {
        // A null price clears the label.
        yearPrice.setText(price);
    }

    @Override
    public void setMonthPrice(@Nullable String price) {
        monthPrice.setText(price);
    }

    @Override
    public void setYearEnabled(boolean enabled) {
        buttonYear.setEnabled(enabled);
    }

    @Override
    public void setMonthEnabled(boolean enabled) {
        buttonMonth.setEnabled(enabled);
    }

    @Override
    public void openLoginActivity() {
        IntentHelper.openLoginActivity(getActivity());
    }

}
