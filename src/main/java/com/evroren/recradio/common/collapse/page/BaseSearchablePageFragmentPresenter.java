/*
 * Keeps the search-mode flag for a searchable page and lazily builds the SearchItem row shown in
 * its list. Every event that can change search mode goes through updateInSearch, which fires the
 * inSearchChanged hook only when the flag actually flips, so repeated events cause no extra
 * callbacks. showSearch links the two: hiding the search row means entering search mode.
 */
package com.evroren.recradio.common.collapse.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.App;
import com.evroren.recradio.common.collapse.CollapsingViewAction;
import com.evroren.recradio.recycler.item.SearchItem;
import com.evroren.recradio2.R;

public abstract class BaseSearchablePageFragmentPresenter<T extends BaseSearchablePageFragmentContract.View>
        extends BaseSearchablePageFragmentContract.Presenter<T> {
    /**
     * Starts false, so a new page is not in search mode.
     */
    private boolean inSearch;
    @Nullable
    private SearchItem searchItem;

    private int getSearchItemMarginTop() {
        return App.getContext().getResources().getDimensionPixelSize(R.dimen.margin_standard);
    }

    public void searchItemClicked(@NonNull SearchItem searchItem) {
       executeBounded(new CollapsingViewAction(8));
    }

    private void updateInSearch(boolean inSearch) {
        if (this.inSearch != inSearch) {
            this.inSearch = inSearch;
            inSearchChanged();
        }
    }

    @Override
    public void collapseForSearch() {
        updateInSearch(true);
    }

    @NonNull
    @Override
    public final SearchItem getSearchItem() {
        // Built once, on the first call; margins are read from the overridable getters only at
        // this moment and the top margin is fixed at 0, so later getter changes do not reach an
        // existing item.
        if (searchItem == null) {
            searchItem = new SearchItem(getSearchItemMarginLeft(), 0,
                    getSearchItemMarginRight(), getSearchItemMarginBottom(),
                    this::searchItemClicked);
        }
        return searchItem;
    }

    public int getSearchItemMarginBottom() {
        return App.getContext().getResources().getDimensionPixelSize(R.dimen.margin_big);
    }

    public int getSearchItemMarginLeft() {
        return App.getContext().getResources().getDimensionPixelSize(R.dimen.margin_big);
    }

    public int getSearchItemMarginRight() {
        return App.getContext().getResources().getDimensionPixelSize(R.dimen.margin_big);
    }

    public void inSearchChanged() {

    }

    @Override
    public boolean isInSearch() {
        return inSearch;
    }

    @Override
    public void onRecyclerViewScrollStateChanged() {
        execute(new CollapsingViewAction(7));
    }

    @Override
    public void onSearchActionClicked() {
        updateInSearch(true);
    }

    @Override
    public void searchBackClicked(@Nullable String text) {
        updateInSearch(false);
    }

    @Override
    public void searchCloseClicked(@Nullable String text) {
    }

    @Override
    public final void showSearch(boolean show) {
        // The flag is inverted: showSearch(false) sets inSearch to true and showSearch(true) sets
        // it to false. The item is updated only if getSearchItem has already created it.
        updateInSearch(!show);
        if (searchItem != null) {
            searchItem.show(show);
        }
    }
}
