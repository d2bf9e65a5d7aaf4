/*
 * Builds a collapsing-header screen with a back button that holds a single pager page of
 * subscribed podcasts and no tab strip. The overridden hooks supply the presenter, the header
 * title, a search action for the top of the header and that one page. Both the search icon's click
 * listener and the static handleClick entry call the presenter's onSearchActionClicked with 1, so
 * the two routes behave the same.
 */
package com.evroren.recradio.activity.main.fragment.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.activity.main.fragment.podcasts.page.PodcastsPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;
import com.evroren.recradio2.R;

public class PodcastsSubscriptionsFragment
        extends BaseCollapsingFragment<PodcastsSubscriptionsFragmentPresenter>
        implements PodcastsSubscriptionsFragmentContract.View {

    /**
     * The search icon's action, as FragmentClickListener kind 1 calls it.
     */
    public static void handleClick(PodcastsSubscriptionsFragment fragment, View view) {
        // The view argument is ignored and the fragment's presenter is used directly, so it must
        // already have been created by createPresenter.
        fragment.presenter.onSearchActionClicked(1);
    }

    @NonNull
    public static PodcastsSubscriptionsFragment newInstance() {
        return new PodcastsSubscriptionsFragment();
    }

    @Override
    public PodcastsSubscriptionsFragmentPresenter createPresenter() {
        return new PodcastsSubscriptionsFragmentPresenter();
    }

    @Override
    public boolean hasHeaderBack() {
        return true;
    }

    @Override
    public boolean showTabs() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Nullable
    @Override
    public String getCollapsingTitle() {
        return getString(R.string.podcast_subscriptions);
    }

    @Nullable
    @Override
    public View getTopActions(@NonNull LayoutInflater inflater, @NonNull ViewGroup rootView) {
        // The layout is inflated with attachToRoot false, so rootView only supplies layout
        // parameters and the caller decides where the returned view goes.
        final View searchActions = inflater.inflate(R.layout.include_search_actions, rootView, false);
        searchActions.findViewById(R.id.search_icon).setOnClickListener(
                view -> presenter.onSearchActionClicked(1));
        return searchActions;
    }

    @Override
    public void setupViewPager(@NonNull SimpleFragmentPagerAdapter adapter) {
        // The podcasts page is the only page added, and the subscriptions string is its label.
        adapter.addFragment(PodcastsPageFragment.newInstance(false, true, true, true), getString(R.string.subscriptions));
    }

}
