/*
 * Adapts a list of BasePagerItem objects to a ViewPager and uses each item's own View as the page
 * key. instantiateItem asks the item for its view and attaches it, and isViewFromObject matches by
 * identity. destroyItem tells the item to release its view before detaching it. The list is shared
 * by reference through the constructor, getList and setList.
 */
package com.evroren.recradio.view.viewPager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BasePagerAdapter extends PagerAdapter {

    protected List<BasePagerItem> mPagerItems;

    public BasePagerAdapter(List<BasePagerItem> pagerItems) {
        mPagerItems = pagerItems;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Positions outside the current list are skipped entirely, as happens after setList swaps
        // in a shorter list, so neither destroyView nor removeView runs.
        if (position >= 0 && position < mPagerItems.size()) {
            BasePagerItem pagerItem = getPagerItem(position);
            pagerItem.destroyView();

            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return mPagerItems.size();
    }

    public List<BasePagerItem> getList() {
        return mPagerItems;
    }

    public BasePagerItem getPagerItem(int position) {
        return mPagerItems.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BasePagerItem pagerItem = getPagerItem(position);
        View view = pagerItem.getView(container);

        // An item may hand back a view that is still attached, and ViewGroup.addView throws for a
        // child that already has a parent, so the view is attached only when it has none.
        if (view.getParent() == null) {
            container.addView(view);
        }

        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void setList(List<BasePagerItem> pagerItems) {
        mPagerItems = pagerItems;
    }
}
