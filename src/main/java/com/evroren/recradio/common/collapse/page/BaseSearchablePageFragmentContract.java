package com.evroren.recradio.common.collapse.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.common.list.BaseListFragmentContract;
import com.evroren.recradio.common.list.BaseListFragmentPresenter;
import com.evroren.recradio.recycler.item.SearchItem;

/**
 * MVP contract for a list page that the collapsing screen around it can switch into search.
 */
public interface BaseSearchablePageFragmentContract {

    interface View extends BaseListFragmentContract.View {
        /**
         * The screen asks this page to enter search.
         */
        void collapseForSearch();

        void onSearchActionClicked();

        void searchBackClicked(@Nullable String text);

        void searchCloseClicked(@Nullable String text);

        void searchTextChanged(@Nullable String text);

        void showSearch(boolean show);
    }

    abstract class Presenter<T extends View> extends BaseListFragmentPresenter<T> {
        public abstract void collapseForSearch();

        /**
         * The search row shown at the top of the page's list.
         */
        @NonNull
        public abstract SearchItem getSearchItem();

        public abstract boolean isInSearch();

        public abstract void onRecyclerViewScrollStateChanged();

        public abstract void onSearchActionClicked();

        public abstract void onSearchTextChanged(@Nullable String text);

        public abstract void searchBackClicked(@Nullable String text);

        public abstract void searchCloseClicked(@Nullable String text);

        public abstract void showSearch(boolean show);
    }
}
