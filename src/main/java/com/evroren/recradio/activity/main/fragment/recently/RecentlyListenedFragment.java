/*
 * Shows the recently listened screen inside a collapsing header. The header gets a localized
 * title, a back arrow, no tab strip and a search icon, and the pager holds a single page built by
 * RecentlyListenedPageFragment.newInstance(). The base class asks this fragment for these pieces
 * through the overridden hooks and creates the presenter through createPresenter(). Search clicks
 * are forwarded to that presenter.
 */
package com.evroren.recradio.activity.main.fragment.recently;

import app.fragment.click.FragmentClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.activity.main.fragment.recently.page.RecentlyListenedPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;
import com.evroren.recradio2.R;

public class RecentlyListenedFragment extends BaseCollapsingFragment<RecentlyListenedFragmentPresenter> implements RecentlyListenedFragmentContract.View {

    /**
     * Static so that a listener object can call it with the fragment passed in; it forwards to the
     * presenter with the fixed argument 3.
     */
    public static void onSearchIconClicked(RecentlyListenedFragment fragment, View v) {
        fragment.presenter.onSearchActionClicked(3);
    }

    @NonNull
    public static RecentlyListenedFragment newInstance() {
        RecentlyListenedFragment fragment = new RecentlyListenedFragment();

        return fragment;
    }

    @Override
    public RecentlyListenedFragmentPresenter createPresenter() {
        return new RecentlyListenedFragmentPresenter();
    }

    @Nullable
    @Override
    public String getCollapsingTitle() {
        return getString(R.string.recently_listened);
    }

    @Nullable
    @Override
    public View getTopActions(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Inflated with attachToRoot false, so the caller decides where the actions view is added.
        View v = inflater.inflate(R.layout.include_search_actions, container, false);

        // The listener holds this fragment and index 0, and a fresh one is created for each
        // inflated actions view.
        v.findViewById(R.id.search_icon).setOnClickListener(new FragmentClickListener(this, 0));

        return v;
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
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void setupViewPager(@NonNull SimpleFragmentPagerAdapter simpleFragmentPagerAdapter) {
        // The page title reuses the same string as the header title.
        simpleFragmentPagerAdapter.addFragment(RecentlyListenedPageFragment.newInstance(), getString(R.string.recently_listened));
    }
}
