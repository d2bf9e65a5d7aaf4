/*
 * Builds a screen with a collapsing header, a title in large and small form, an optional back
 * button and top actions, and a pager of child pages linked to tabs. onCreateView lets the base
 * class inflate, then sets up the header, the pager and the top actions in that order; subclasses
 * supply the title, the back-button choice and the pages through abstract hooks. Search events
 * coming from the presenter are forwarded to pager children that implement the searchable page
 * contract, either to the selected page only or to every page the adapter holds. The adapter is
 * created during onCreateView and every forwarding method uses it, so none of them may run
 * earlier.
 */
package com.evroren.recradio.common.collapse;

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
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;
import com.evroren.recradio.view.NonSwipeableViewPager;
import com.evroren.recradio.view.viewPager.FixedSpeedScroller;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;
import com.evroren.recradio2.R;

/**
 * T is the presenter type; presenter is read inside onCreateView and collapseForSearch, so it must
 * already be available when the view is created.
 */
public abstract class BaseCollapsingFragment<T extends BaseCollapsingFragmentContract.Presenter>
        extends BaseFragment<T>
        implements BaseCollapsingFragmentContract.View {

    /**
     * These fields are filled in by the binding class from the fragment_collapsing layout and set
     * back to null when it unbinds.
     */
    @BindView(R.id.collapsing_title)
    TextView collapsingTitle;

    @BindView(R.id.collapsing_title_small)
    TextView collapsingTitleSmall;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.header_container)
    HeaderInterceptRelativeLayout headerContainer;

    @BindView(R.id.top_actions_container)
    ViewGroup topActionsContainer;

    /**
     * tabLayout and viewPager are public, so code outside this class can reach them directly.
     */
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager)
    public NonSwipeableViewPager viewPager;

    @BindView(R.id.header_back)
    View headerBack;

    @BindView(R.id.top_container)
    View topContainer;

    /**
     * Null until setupViewPager runs inside onCreateView; search forwarding and
     * onSearchActionClicked dereference it.
     */
    private SimpleFragmentPagerAdapter fragmentPagerAdapter;

    @Override
    public int getLayout() {
        // The binding class requires every bound id to exist in this layout and throws if one is
        // not found, so an override must keep all of them.
        return R.layout.fragment_collapsing;
    }

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup root, @Nullable Bundle savedInstanceState) {
        // The fields are used immediately after this call, so the base class must have inflated
        // and bound the views by the time it returns.
        final View view = super.onCreateView(inflater, root, savedInstanceState);

        final String title = getCollapsingTitle();

        // Setting any click listener makes the header clickable, so taps on it are consumed even
        // though the handler does nothing.
        headerContainer.setOnClickListener(new CollapsingClickListener(0));
        // Both views show the same title; TextView shows empty text when the title is null.
        collapsingTitle.setText(title);
        collapsingTitleSmall.setText(title);

        setupHeaderBack();
        setupViewPager();

        // Restores the presenter's collapsed-for-search state without animation when the view is
        // recreated; only subclasses that override the two-argument collapseForSearch show a
        // visible change.
        if (presenter.isCollapsedForSearch()) {
            collapseForSearch(true, false);
        }

        // Runs after the pager and tabs exist, so getTopActions overrides can rely on them.
        setupTopActions(inflater, topActionsContainer);

        return view;
    }

    @Override
    public void onDestroy() {
        // viewPager is checked for null because the bindings may already be cleared by the time
        // onDestroy runs.
        super.onDestroy();

        // Detaching the adapter drops the pager's reference to it.
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
    }

    /**
     * The binding class routes header_back clicks here through a debouncing listener; back
     * handling is left to the host activity.
     */
    @OnClick(R.id.header_back)
    public void onHeadlerBackClickListener() {
        getActivity().onBackPressed();
    }

    // Click handler of the header container; does nothing.
    public static void ignoreClick(View view) {
    }

    /**
     * Used for both header texts; returning null leaves them empty.
     */
    @Nullable
    public abstract String getCollapsingTitle();

    /**
     * true shows header_back, false sets it to GONE so it takes no space.
     */
    public abstract boolean hasHeaderBack();

    /**
     * When true, the top container is moved below the status bar; subclasses that do not draw
     * under the status bar return false.
     */
    public boolean isTranslucent(){
        return true;
    }

    private void setupHeaderBack() {
        headerBack.setVisibility(hasHeaderBack() ? View.VISIBLE : View.GONE);

        if (isTranslucent()){
            // Only the top margin is replaced, not added to: with margins left 0, top 8, right 0,
            // bottom 0 and a 24 px status bar, the result is 0, 24, 0, 0. The cast requires the
            // parent to use margin layout params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topContainer.getLayoutParams();
            params.setMargins(params.leftMargin,
                    BarsHeightHelper.getStatusBarHeight(getActivity()),
                    params.rightMargin,
                    params.bottomMargin);
            // Reassigning the params makes the view lay itself out again with the new margin.
            topContainer.setLayoutParams(params);
        }
    }

    private void setupTopActions(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // null from the hook leaves the container empty.
        View topActions = getTopActions(inflater, container);

        if (topActions != null) {
            topActionsContainer.addView(topActions);
        }
    }

    /**
     * Default: no top actions; subclasses override this to inflate their own view into container.
     */
    @Nullable
    public View getTopActions(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return null;
    }

    private void setupViewPager() {
        // Uses the child fragment manager, so the pages are managed by this fragment rather than
        // by the activity.
        fragmentPagerAdapter = new SimpleFragmentPagerAdapter(
                getChildFragmentManager());

        FixedSpeedScroller.setFixedScroller(viewPager);

        // The subclass adds its pages before the adapter is attached, so the pager and tabs see
        // the complete list at once.
        setupViewPager(fragmentPagerAdapter);

        viewPager.setAdapter(fragmentPagerAdapter);
        // Both selection and scroll-state changes call updateViewPager, so it can run several
        // times for one swipe; overrides must tolerate repeated calls.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateViewPager();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                updateViewPager();
            }
        });

        // setupWithViewPager builds the tabs from the adapter's pages, so it has to follow
        // setAdapter.
        if (showTabs()) {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(viewPager);
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        // Hook called once the adapter, listener and tabs are in place.
        onViewPagerInit();
    }

    public void onViewPagerInit() {
    }

    /**
     * Empty by default; called from the page-change listener.
     */
    public void updateViewPager() {}

    public boolean showTabs() {
        return true;
    }

    /**
     * Subclasses add their pages to adapter here; it is called once, before the adapter is
     * attached.
     */
    public abstract void setupViewPager(@NonNull SimpleFragmentPagerAdapter adapter);

    /**
     * The no-argument form goes through the presenter, which updates the view only if the state
     * actually changes, by calling the two-argument form back.
     */
    @Override
    public void collapseForSearch() {
        presenter.collapseForSearch(true, true);
    }

    /**
     * Empty here; subclasses that draw a collapsed search header override it.
     */
    @Override
    public void collapseForSearch(boolean collapsed, boolean animated) {
    }

    @Override
    public void onSearchActionClicked() {
        // The selected index is mapped to its page fragment; a page that is null or does not
        // implement the searchable contract is skipped.
        Fragment realFragment = fragmentPagerAdapter
                .getRealFragment(viewPager.getCurrentItem());

        if (realFragment instanceof BaseSearchablePageFragmentContract.View) {
            ((BaseSearchablePageFragmentContract.View) realFragment).onSearchActionClicked();
        }
    }

    /**
     * Returns an empty string, so refreshSearchText sends "" to the selected page unless a
     * subclass overrides this.
     */
    @Nullable
    @Override
    public String getSearchText() {
        return "";
    }

    @Override
    public void notifyChildFragmentSearchTextChanged(@Nullable String text, boolean current) {
        // current=true notifies only the selected page; false notifies each index from 0 to
        // getCount()-1, so three pages get indices 0, 1 and 2.
        if (current) {
            notifyChildFragmentSearchTextChanged(
                    text,
                    viewPager.getCurrentItem());

            return;
        }

        for (int i = 0; i < fragmentPagerAdapter.getCount(); i++) {
            notifyChildFragmentSearchTextChanged(text, i);
        }
    }

    /**
     * Pages that are null or not searchable are skipped, as in the text-change overload.
     */
    private void notifyChildFragmentSearchCloseClicked(@Nullable String text, int index) {
        Fragment realFragment = fragmentPagerAdapter
                .getRealFragment(index);

        if (realFragment instanceof BaseSearchablePageFragmentContract.View) {
            ((BaseSearchablePageFragmentContract.View) realFragment).searchCloseClicked(text);
        }
    }

    @Override
    public void notifyChildFragmentSearchCloseClicked(@Nullable String text, boolean current) {
        // Same selected-page or all-pages rule as for text changes, delivering searchCloseClicked.
        if (current) {
            notifyChildFragmentSearchCloseClicked(text, viewPager.getCurrentItem());

            return;
        }

        for (int i = 0; i < fragmentPagerAdapter.getCount(); i++) {
            notifyChildFragmentSearchCloseClicked(text, i);
        }
    }

    private void notifyChildFragmentSearchBackClicked(@Nullable String text, int index) {
        Fragment realFragment = fragmentPagerAdapter
                .getRealFragment(index);

        if (realFragment instanceof BaseSearchablePageFragmentContract.View) {
            ((BaseSearchablePageFragmentContract.View) realFragment).searchBackClicked(text);
        }
    }

    @Override
    public void notifyChildFragmentSearchBackClicked(@Nullable String text, boolean current) {
        // Same rule again, delivering searchBackClicked.
        if (current) {
            notifyChildFragmentSearchBackClicked(text, viewPager.getCurrentItem());

            return;
        }

        for (int i = 0; i < fragmentPagerAdapter.getCount(); i++) {
            notifyChildFragmentSearchBackClicked(text, i);
        }
    }

    private void notifyChildFragmentSearchTextChanged(@Nullable String text, int index) {
        Fragment realFragment = fragmentPagerAdapter
                .getRealFragment(index);

        if (realFragment instanceof BaseSearchablePageFragmentContract.View) {
            ((BaseSearchablePageFragmentContract.View) realFragment).searchTextChanged(text);
        }
    }

    /**
     * Declared final and empty, so no subclass can react to the cancel toggle that the presenter
     * sends on text changes.
     */
    @Override
    public final void showSearchCancel(boolean show) {

    }

    /**
     * These contract methods are empty defaults; subclasses override the ones their layout
     * supports.
     */
    @Override
    public void searchRequestFocus() {

    }

    @Override
    public void setSearchText(@NonNull String text) {

    }

    @Override
    public void showSearch(boolean show) {

    }

    @Override
    public void showProgressBar(boolean show) {

    }

    @Override
    public void showSearchProgressBar(boolean show) {

    }

    @Override
    public void onTabSwitched() {

    }
}
