/*
 * Hosts the records screen in a collapsing-header container. It supplies the header title from the
 * records string resource, shows a back button in the header, hides the tab strip, and fills the
 * pager with a single records page.
 */
package com.evroren.recradio.activity.main.fragment.records;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.activity.main.fragment.records.page.RecordsPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;
import com.evroren.recradio2.R;

public class RecordsFragment extends BaseCollapsingFragment<RecordsFragmentPresenter>
        implements RecordsFragmentContract.View {

    @NonNull
    public static RecordsFragment newInstance() {
        return new RecordsFragment();
    }

    @Override
    public RecordsFragmentPresenter createPresenter() {
        return new RecordsFragmentPresenter();
    }

    @Nullable
    @Override
    public String getCollapsingTitle() {
        return getString(R.string.records);
    }

    @Override
    public boolean hasHeaderBack() {
        return true;
    }

    @Override
    public boolean showTabs() {
        return false;
    }

    @Override
    public void setupViewPager(@NonNull SimpleFragmentPagerAdapter adapter) {
        // Exactly one page is added, and its title is null; since showTabs returns false, no tab
        // label is needed for it.
        adapter.addFragment(RecordsPageFragment.newInstance(), null);
    }
}
