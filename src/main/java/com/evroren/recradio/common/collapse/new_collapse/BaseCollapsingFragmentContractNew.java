/*
 * Defines the presenter and view sides of a fragment whose header collapses for search and whose
 * pages are told about search text, back and close events.
 */
package com.evroren.recradio.common.collapse.new_collapse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;

public interface BaseCollapsingFragmentContractNew {

    /**
     * BaseCollapsingFragmentPresenterNew implements this contract and keeps the collapsed state
     * and the current search text.
     */
    abstract class Presenter<T extends View> extends BaseFragmentPresenter<T> {

        public abstract boolean isCollapsedForSearch();

        public abstract void onSearchBackClicked();

        public abstract void onSearchActionClicked(Integer currentChildPosition);

        public abstract void onSearchCloseClicked();

        public abstract void onSearchTextChanged(@Nullable final String text);

        public abstract void collapseForSearch(final boolean collapsed, final boolean animated);

        public abstract void showProgressBar(final boolean show);

        public abstract void onPageSelected();

        public abstract void onTabSwitched(@Nullable final String title);

        public abstract void onHeaderBackClicked();
    }

    interface View extends FragmentView {

        void searchRequestFocus();

        /**
         * In the three notify methods, current true targets only the page in view and false
         * targets every page the fragment holds.
         */
        void notifyChildFragmentSearchTextChanged(
                @Nullable final String text,
                boolean current
        );

        void notifyChildFragmentSearchBackClicked(
                @Nullable final String text,
                boolean current
        );

        void notifyChildFragmentSearchCloseClicked(
                @Nullable final String text,
                boolean current
        );

        /**
         * May return null, and the presenter passes the result on to pages unchanged.
         */
        @Nullable
        String getSearchText();

        void setSearchText(@NonNull final String text);

        /**
         * The no-argument form asks the presenter to collapse with animation. The two-argument
         * form is what the presenter's collapsedForSearch helper calls, with a state the presenter
         * has already decided.
         */
        void collapseForSearch();

        void collapseForSearch(
                final boolean collapsed,
                final boolean animated
        );

        void onSearchActionClicked();

        void showSearch(final boolean show);

        void showSearchCancel(final boolean show);

        void showSearchProgressBar(final boolean show);

        void showProgressBar(final boolean show);
    }
}
