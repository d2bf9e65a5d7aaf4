/*
 * Base fragment for a screen with a collapsing header, optional tabs and a view pager of child
 * pages that react to search. onCreateView fills both header titles, builds the pager through the
 * subclass's setupViewPager hook and restores the presenter's collapsed-for-search state. Search
 * events coming from the presenter are passed through fragmentPagerAdapter to page fragments that
 * implement BaseSearchablePageFragmentContract.View, either to the current page or to all pages.
 * Subclasses supply the title, the pages and optional top actions.
 */
package com.evroren.recradio.common.collapse.new_collapse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.common.collapse.CollapsingClickListener;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;
import com.evroren.recradio.view.NonSwipeableViewPager;
import com.evroren.recradio.view.viewPager.FixedSpeedScroller;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;
import com.evroren.recradio2.R;

public abstract class BaseCollapsingFragmentNew<T extends BaseCollapsingFragmentContractNew.Presenter>
        extends BaseFragment<T> implements BaseCollapsingFragmentContractNew.View {

    @BindView(R.id.collapsing_title)
    TextView collapsingTitle;
    @BindView(R.id.collapsing_title_small)
    TextView collapsingTitleSmall;
    @BindView(R.id.top_container)
    View topContainer;
    @BindView(R.id.top_actions_container)
    ViewGroup topActionsContainer;
    @BindView(R.id.header_back)
    View headerBack;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.header_container)
    HeaderInterceptRelativeLayout headerContainer;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public NonSwipeableViewPager viewPager;

    /**
     * Created in setupViewPager during onCreateView. The notify methods and onSearchActionClicked
     * read it, so calling them before the view exists throws NullPointerException.
     */
    private SimpleFragmentPagerAdapter fragmentPagerAdapter;

    private static void noOpClick(final View view) {
    }

    /**
     * The view binding wires this to header_back through a debouncing listener, so rapid repeat
     * taps are dropped.
     */
    @OnClick(R.id.header_back)
    public void onHeadlerBackClickListener() {
        getActivity().onBackPressed();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_collapsing;
    }

    public abstract boolean hasHeaderBack();

    public boolean isTranslucent() {
        return true;
    }

    @Nullable
    public abstract String getCollapsingTitle();

    public abstract void setupViewPager(@NonNull SimpleFragmentPagerAdapter adapterNew);

    public void onViewPagerInit() {
    }

    public void updateViewPager() {
    }

    @Override
    public void showSearchProgressBar(boolean show) {
    }

    /**
     * With current true, only the page at viewPager.getCurrentItem() is told. Otherwise every
     * index from 0 to getCount() minus 1 is told, so with three pages, positions 0, 1 and 2 each
     * get the text.
     */
    @Override
    public void notifyChildFragmentSearchTextChanged(@Nullable String text, boolean current) {
        if (current) {
            notifyChildFragmentSearchTextChanged(text, viewPager.getCurrentItem());
            return;
        }
        for (int i = 0; i < fragmentPagerAdapter.getCount(); ++i) {
            notifyChildFragmentSearchTextChanged(text, i);
        }
    }

    /**
     * Same dispatch rule as the text-changed case, forwarding searchBackClicked.
     */
    @Override
    public void notifyChildFragmentSearchBackClicked(@Nullable String text, boolean current) {
        if (current) {
            notifyChildFragmentSearchBackClicked(text, viewPager.getCurrentItem());
            return;
        }
        for (int i = 0; i < fragmentPagerAdapter.getCount(); ++i) {
            notifyChildFragmentSearchBackClicked(text, i);
        }
    }

    @Override
    public void notifyChildFragmentSearchCloseClicked(@Nullable String text, boolean current) {
        if (current) {
            notifyChildFragmentSearchCloseClicked(text, viewPager.getCurrentItem());
            return;
        }
        for (int i = 0; i < fragmentPagerAdapter.getCount(); ++i) {
            notifyChildFragmentSearchCloseClicked(text, i);
        }
    }

    @Override
    public void setSearchText(@NonNull final String text) {
    }

    /**
     * Returns an empty string by default, so notifySearchChanged sends "" to the current page
     * unless a subclass overrides this.
     */
    @Nullable
    @Override
    public String getSearchText() {
        return "";
    }

    /**
     * Detaches the adapter after super.onDestroy. The null check covers a viewPager that was never
     * bound or was cleared by unbind.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    @Nullable
    public View onCreateView(
            final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState
    ) {
        // Runs first because the bound fields read below must already be filled when this call
        // returns.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        final String title = getCollapsingTitle();
        CollapsingClickListener headerClickListener = new CollapsingClickListener(1);
        headerContainer.setOnClickListener(headerClickListener);
        collapsingTitle.setText(title);
        collapsingTitleSmall.setText(title);
        setupHeaderBack();
        setupViewPager();

        // The presenter keeps collapsedForSearch when the view is re-created, so a new view
        // re-enters that state at once, without animation. The base two-argument collapseForSearch
        // is empty, so only an override changes the layout.
        if (presenter.isCollapsedForSearch()) {
            collapseForSearch(true, false);
        }

        setupTopActions(inflater, topActionsContainer);

        return view;
    }

    private void notifyChildFragmentSearchTextChanged(
            @Nullable final String text,
            final int position
    ) {
        // getRealFragment may return null or a fragment that does not implement the page contract.
        // instanceof is false in both cases, so such pages are skipped.
        final Fragment fragment = fragmentPagerAdapter.getRealFragment(position);
        if (fragment instanceof BaseSearchablePageFragmentContract.View) {
            ((BaseSearchablePageFragmentContract.View) fragment).searchTextChanged(text);
        }
    }

    private void notifyChildFragmentSearchBackClicked(
            @Nullable final String text,
            final int position
    ) {
        final Fragment fragment = fragmentPagerAdapter.getRealFragment(position);
        if (fragment instanceof BaseSearchablePageFragmentContract.View) {
            ((BaseSearchablePageFragmentContract.View) fragment).searchBackClicked(text);
        }
    }

    private void notifyChildFragmentSearchCloseClicked(
            @Nullable final String text,
            final int position
    ) {
        final Fragment fragment = fragmentPagerAdapter.getRealFragment(position);
        if (fragment instanceof BaseSearchablePageFragmentContract.View) {
            ((BaseSearchablePageFragmentContract.View) fragment).searchCloseClicked(text);
        }
    }

    /**
     * Only the page currently shown handles the search action, with the same contract check as the
     * notify helpers.
     */
    @Override
    public void onSearchActionClicked() {
        final Fragment fragment = fragmentPagerAdapter.getRealFragment(viewPager.getCurrentItem());
        if (fragment instanceof BaseSearchablePageFragmentContract.View) {
            ((BaseSearchablePageFragmentContract.View) fragment).onSearchActionClicked();
        }
    }

    @Override
    public void showSearch(boolean show) {
    }

    @Override
    public final void showSearchCancel(boolean show) {
    }

    @Override
    public void onTabSwitched() {
    }

    /**
     * The container argument goes to getTopActions, while the result is added to the bound
     * topActionsContainer, which onCreateView passes in as that same container. A null result adds
     * nothing.
     */
    private void setupTopActions(
            @NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup container
    ) {
        final View topActions = getTopActions(inflater, container);
        if (topActions != null) {
            topActionsContainer.addView(topActions);
        }
    }

    @Nullable
    public View getTopActions(
            @NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup container
    ) {
        return null;
    }

    /**
     * Order matters. The subclass fills the adapter before it is set on the pager, and tabs are
     * linked only after the pager has its adapter, so the tab layout can read the page titles.
     */
    private void setupViewPager() {
        fragmentPagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager());

        FixedSpeedScroller.setFixedScroller(viewPager);
        setupViewPager(fragmentPagerAdapter);

        viewPager.setAdapter(fragmentPagerAdapter);
        // updateViewPager runs on each page selection and on each scroll-state change, so one
        // swipe can call it several times. Scroll offsets are ignored.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(
                    final int position,
                    final float positionOffset,
                    final int positionOffsetPixels
            ) {
            }

            @Override
            public void onPageSelected(final int position) {
                updateViewPager();
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                updateViewPager();
            }
        });

        // When showTabs returns false, the tab layout is hidden and never linked to the pager.
        if (showTabs()) {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(viewPager);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        onViewPagerInit();
    }

    public boolean showTabs() {
        return true;
    }

    @Override
    public void searchRequestFocus() {
    }

    /**
     * Goes through the presenter, which records the state and dispatches only when it changes. A
     * second call while already collapsed does nothing.
     */
    @Override
    public void collapseForSearch() {
        presenter.collapseForSearch(true, true);
    }

    @Override
    public void collapseForSearch(
            boolean collapsed,
            boolean animated
    ) {
    }

    /**
     * When translucent, the top container's top margin becomes the status bar height, so the
     * header starts below the status bar. The left, right and bottom margins keep their values.
     * The cast requires margin layout params on topContainer.
     */
    private void setupHeaderBack() {
        headerBack.setVisibility(hasHeaderBack() ? View.VISIBLE : View.GONE);
        if (isTranslucent()) {
            final ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) topContainer.getLayoutParams());
            params.setMargins(
                    params.leftMargin,
                    BarsHeightHelper.getStatusBarHeight(getActivity()),
                    params.rightMargin,
                    params.bottomMargin
            );
            topContainer.setLayoutParams(params);
        }
    }

    public static void onNoOpClick(View view) {
        noOpClick(view);
    }

    @Override
    public void showProgressBar(boolean show) {
    }
}
