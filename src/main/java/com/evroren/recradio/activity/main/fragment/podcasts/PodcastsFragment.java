/*
 * Hosts the podcasts screen as a collapsing fragment whose view pager has two PodcastsPageFragment
 * tabs: all podcasts, and the page built with the subscription flag. On creation it checks bottom
 * navigation item 1 and, on first creation only, jumps to the page given by the OPEN_PAGE
 * argument. Tab events write the selected position to the static PAGE_ACTIVE and call the
 * registered PodcastsActionsListener, which each page sets to itself on resume. Pages push their
 * counts back through updateTabsTitles and updateTabsSubscriptionTitle, which draw a lazily
 * inflated custom tab view.
 */
package com.evroren.recradio.activity.main.fragment.podcasts;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.evroren.recradio.activity.main.fragment.podcasts.page.PodcastsPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;
import com.evroren.recradio2.R;

import app.fragment.click.FragmentClickListener;

public class PodcastsFragment extends BaseCollapsingFragment<PodcastsFragmentPresenter> implements PodcastsFragmentContract.View {
    /**
     * Argument key for the tab index to open; it is read only when the fragment is first created.
     */
    public static final String OPEN_PAGE = "open_page";
    public static final int PAGE_ALL = 0;
    public static final int PAGE_SUBSCRIPTIONS = 1;
    /**
     * Static, so every instance shares the last selected tab position; it is set on tab selection
     * and in updateViewPager.
     */
    public static int PAGE_ACTIVE = 0;
    private View firstTabView;
    /**
     * Receiver for tab callbacks; null until a page calls setPodcastsActionsListener. Each call
     * replaces the previous receiver, so callbacks reach the page that resumed most recently.
     */
    private PodcastsActionsListener listener = null;
    private View secondTabView;

    public interface PodcastsActionsListener {
        void onAllPodcastsBadgeClicked();

        void onSubscriptionsPodcastBadgeClicked();

        void onUpdateRecyclerView();
    }

    /**
     * Static entry point that forwards a view click to the private searchIconClicked handler.
     */
    public static void onSearchIconClicked(PodcastsFragment podcastsFragment, View view) {
        podcastsFragment.searchIconClicked(view);
    }

    @Override
    public PodcastsFragmentPresenter createPresenter() {
        return new PodcastsFragmentPresenter();
    }

    private void searchIconClicked(View view) {
        ((PodcastsFragmentPresenter) this.presenter).onSearchActionClicked(1);
    }

    @Override
    @Nullable
    public String getCollapsingTitle() {
        return getString(R.string.podcasts);
    }

    @Override
    @Nullable
    public View getTopActions(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.include_search_actions, viewGroup, false);
        inflate.findViewById(R.id.search_icon).setOnClickListener(new FragmentClickListener(this, 7));
        return inflate;
    }

    @Override
    public boolean hasHeaderBack() {
        return false;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        Activity activity = getActivity();
        // getActivity is null when the fragment is not attached, and in that case the bottom
        // navigation is left untouched.
        if (activity != null) {
            ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getMenu().getItem(1).setChecked(true);
        }
        // A non-null bundle means state is being restored, so the pager keeps its restored page.
        // getInt yields 0 when the key is absent, which leaves the first tab showing.
        if (bundle == null && getArguments() != null) {
            int i = getArguments().getInt(OPEN_PAGE);
            if (i != 0) {
                this.viewPager.setCurrentItem(i);
            }
        }
        return onCreateView;
    }

    /**
     * Stores the page index under OPEN_PAGE; setupViewPager creates only pages 0 and 1.
     */
    @NonNull
    public static PodcastsFragment newInstance(int i) {
        PodcastsFragment podcastsFragment = new PodcastsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(OPEN_PAGE, i);
        podcastsFragment.setArguments(bundle);
        return podcastsFragment;
    }

    public void setPodcastsActionsListener(PodcastsActionsListener podcastsActionsListener) {
        this.listener = podcastsActionsListener;
    }

    @Override
    public void setupViewPager(@NonNull SimpleFragmentPagerAdapter simpleFragmentPagerAdapter) {
        // The order of adding fixes the tab indices: 0 is the all page (PAGE_ALL) and 1 is the
        // subscription page (PAGE_SUBSCRIPTIONS).
        simpleFragmentPagerAdapter.addFragment(PodcastsPageFragment.newInstance(true, false, false, true), getString(R.string.all));
        simpleFragmentPagerAdapter.addFragment(PodcastsPageFragment.newInstance(false, true, false, true), getString(R.string.subscriptions));
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
            public void onTabReselected(TabLayout.Tab tab) {
                if (PodcastsFragment.this.listener != null) {
                    int i = tab.getPosition();
                    if (i == 0) {
                        PodcastsFragment.this.listener.onAllPodcastsBadgeClicked();
                    } else if (i == 1) {
                        PodcastsFragment.this.listener.onSubscriptionsPodcastBadgeClicked();
                    }
                }
            }

            @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
            public void onTabSelected(TabLayout.Tab tab) {
                PodcastsFragment.PAGE_ACTIVE = tab.getPosition();
                if (PodcastsFragment.this.listener != null) {
                    PodcastsFragment.this.listener.onUpdateRecyclerView();
                }
            }

            @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void updateViewPager() {
        PAGE_ACTIVE = this.tabLayout.getSelectedTabPosition();
        PodcastsActionsListener podcastsActionsListener = this.listener;
        if (podcastsActionsListener != null) {
            podcastsActionsListener.onUpdateRecyclerView();
        }
    }

    /**
     * Updates tab 0 only.
     */
    public void updateTabsTitles(long j) {
        updateTabCounter(0, getString(R.string.all), j);
    }

    public void updateTabsSubscriptionTitle(long j) {
        updateTabCounter(1, getString(R.string.subscriptions), j);
    }

    /**
     * Inflates one view per tab on first use and reuses it afterwards, so later calls only change
     * its text. For example, j = 3 shows a counter reading 3, and j = 0 hides the counter. Indices
     * other than 0 and 1 return without any change.
     */
    private void updateTabCounter(int i, String str, long j) {
        View view;
        TabLayout.Tab tab;
        if (i == 0) {
            if (this.firstTabView == null) {
                this.firstTabView = LayoutInflater.from(requireContext()).inflate(R.layout.view_all_tab_custom, (ViewGroup) null);
            }
            view = this.firstTabView;
        } else if (i != 1) {
            return;
        } else {
            if (this.secondTabView == null) {
                this.secondTabView = LayoutInflater.from(requireContext()).inflate(R.layout.view_all_tab_custom, (ViewGroup) null);
            }
            view = this.secondTabView;
        }
        ((AppCompatTextView) view.findViewById(R.id.tabText)).setText(str);
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tabTextCounter);
        // 0 is View.VISIBLE and 8 is View.GONE, so a zero or negative count removes the counter
        // from the layout.
        appCompatTextView.setVisibility(j > 0 ? 0 : 8);
        appCompatTextView.setText(String.valueOf(j));
        // Attach the custom view only once per tab
        if (!(this.tabLayout.getTabAt(i) == null || (tab = this.tabLayout.getTabAt(i)) == null || tab.getCustomView() != null)) {
            // Sets the custom view and refreshes the tab's view.
            tab.setCustomView(view);
        }
    }
}
