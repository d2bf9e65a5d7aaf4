/*
 * Pairs the collapsing-header view with its presenter. The view side shows search and progress,
 * holds the search text, collapses the header for search and forwards search events to child
 * pages. The presenter side receives page, tab, search and header-back events, and owns the
 * collapsed-for-search flag that the view reads when it is created.
 */
package com.evroren.recradio.common.collapse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;

public interface BaseCollapsingFragmentContract {

    /**
     * The presenter also calls hideSoftKeyboard and pushFragment on this type, so they come from
     * FragmentView or one of its supertypes.
     */
    interface View extends FragmentView {
        void showSearch(boolean show);

        void showSearchCancel(boolean show);

        void onSearchActionClicked();

        void searchRequestFocus();

        @Nullable String getSearchText();

        void setSearchText(@NonNull String text);

        void showProgressBar(boolean show);

        void showSearchProgressBar(boolean show);

        void collapseForSearch();

        void collapseForSearch(boolean collapsed, boolean animated);

        /**
         * current=true targets only the selected page; false targets every page held by the
         * adapter.
         */
        void notifyChildFragmentSearchTextChanged(@Nullable String text, boolean current);

        void notifyChildFragmentSearchCloseClicked(@Nullable String text, boolean current);

        void notifyChildFragmentSearchBackClicked(@Nullable String text, boolean current);
    }

    abstract class Presenter<T extends View> extends BaseFragmentPresenter<T> {
        public abstract void showProgressBar(boolean show);

        public abstract void onPageSelected();

        public abstract void onSearchActionClicked(Integer position);

        public abstract void onSearchCloseClicked();

        /**
         * Read by the view during onCreateView to restore its state.
         */
        public abstract boolean isCollapsedForSearch();

        public abstract void collapseForSearch(boolean collapsed, boolean animated);

        public abstract void onTabSwitched(@Nullable String prevTitle);

        public abstract void onSearchBackClicked();

        public abstract void onSearchTextChanged(@Nullable String text);

        public abstract void onHeaderBackClicked();
    }
}
