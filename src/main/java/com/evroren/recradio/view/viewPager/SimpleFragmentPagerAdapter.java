/*
 * Serves a list of fragments and titles to a ViewPager through FragmentPagerAdapter and injects an
 * optional click listener into player page fragments as they are requested. FragmentPagerAdapter
 * may reuse a fragment the FragmentManager already holds instead of calling getItem. So
 * instantiateItem records whichever instance is actually returned for each position, and
 * getRealFragment reads that record.
 */
package com.evroren.recradio.view.viewPager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evroren.recradio.activity.player.fragment.player.page.PlayerPageFragment;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Parallel to mFragmentTitleList: addFragment appends to both, so index i holds the fragment
     * and title for page i.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Maps each position to the fragment instantiateItem last returned. Entries are overwritten,
     * never removed, and a position never instantiated yields null.
     */
    private final SparseArrayCompat<Fragment> mInstantiatedFragments = new SparseArrayCompat<>(0);
    private final List<String> mFragmentTitleList = new ArrayList<>();
    /**
     * Stays null with the one-argument constructor, and that null is still passed to player pages.
     */
    private ButtonClickListener buttonClickListener;

    public SimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, ButtonClickListener buttonClickListener) {
        super(fm);
        this.buttonClickListener = buttonClickListener;
    }

    public void addFragment(@NonNull Fragment fragment, @Nullable String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragmentList.get(position);
        // Runs each time the base adapter asks for a new fragment, so the listener is set before
        // the fragment is added.
        if (fragment instanceof PlayerPageFragment) {
            ((PlayerPageFragment) fragment).setButtonClickListener(buttonClickListener);
        }
        return mFragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    @Nullable
    public Fragment getRealFragment(int position) {
        return mInstantiatedFragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Object fragment = super.instantiateItem(container, position);
        mInstantiatedFragments.put(position, (Fragment) fragment);
        return fragment;
    }

    public void update() {
        // Clears the fragment and title lists; the instantiated-fragment map is kept.
        mFragmentList.clear();
        mFragmentTitleList.clear();
    }
}
