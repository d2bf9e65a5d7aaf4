/*
 * Keeps the search and progress state of a collapsing fragment and turns presenter events into
 * view actions passed to executeBounded. collapsedForSearch changes only when the requested value
 * differs. Leaving search first tells the current page that back was pressed, then clears the text
 * and expands. The last progress-bar value and the current search text live here so that actions,
 * and re-created views, read them. The static wrappers at the end expose private helpers to the
 * action classes that call back in with a view.
 */
package com.evroren.recradio.common.collapse.new_collapse;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evroren.recradio.activity.email.fragment.restorePassword.page.RestorePasswordViewAction;
import com.evroren.recradio.activity.login.fragment.PresenterFlagAction;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment;
import com.evroren.recradio.activity.main.fragment.search.page.SearchPageFragment;
import com.evroren.recradio.common.collapse.CollapseViewAction;
import com.evroren.recradio.common.collapse.CollapsingViewAction;
import com.evroren.recradio.common.collapse.SearchActionViewAction;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.util.RecordTextUtils;

import java.util.ArrayList;

public abstract class BaseCollapsingFragmentPresenterNew<T extends BaseCollapsingFragmentContractNew.View>
        extends BaseCollapsingFragmentContractNew.Presenter<T> {

    /**
     * Last value stored by applyProgressBarFlag. onCreateView replays it to a new view through
     * NewCollapsingPresenterAction id 0.
     */
    private boolean showProgressBar;
    /**
     * Set on the first header-back click and never reset here, so later clicks on the same
     * presenter are ignored.
     */
    private boolean headerBackClicked;

    private boolean collapsedForSearch = false;
    /**
     * Null until the first text change. onSearchTextChanged sets it, it resets to empty when
     * search closes or expands, and back and close events hand it to pages.
     */
    private String currentSearchText;

    @Override
    public final boolean isCollapsedForSearch() {
        return collapsedForSearch;
    }

    /**
     * Action 1 first tells the current page that back was pressed, reading currentSearchText when
     * it runs. The text is then emptied, and action 5 hides the keyboard and clears the field.
     * Last, the state flips to expanded.
     */
    private void expandFromSearch(final boolean animated) {
        executeBounded(new NewCollapsingPresenterAction(this, 1));

        currentSearchText = "";
        executeBounded(new CollapsingViewAction(5));

        collapseForSearch(false, animated);
    }

    /**
     * Toggles the station's favorite flag, removes the station from the given list, then tells the
     * listener. A station not in the list leaves the list unchanged.
     */
    public void setOnFavoriteClicked(
            final Station station,
            RadiosFragment.RadiosActionsListener listener,
            ArrayList<Station> stations
    ) {
        station.setFavoriteWithMetrica(station, !station.isFavorite());
        stations.remove(station);
        listener.removeStation();
    }

    @Override
    public final void collapseForSearch(
            boolean collapsed,
            boolean animated
    ) {
        // Only a real change is stored and dispatched. From expanded, collapseForSearch(true,
        // true) sends one action, and a repeat with true sends none.
        if (this.collapsedForSearch != collapsed) {
            this.collapsedForSearch = collapsed;
            executeBounded(new CollapseViewAction(1, collapsed, animated));
        }
    }

    @Override
    public void onPageSelected() {
        // While collapsed, a newly selected page receives the view's current search text through
        // CollapsingViewAction id 3.
        if (collapsedForSearch) {
            executeBounded(new CollapsingViewAction(3));
        }
    }

    @Override
    public void onTabSwitched(@Nullable final String title) {
        // Leaving search on a tab switch happens without animation, and only when collapsed and
        // the title passes RecordTextUtils.isEmptyTrimmed.
        if (isCollapsedForSearch() && RecordTextUtils.isEmptyTrimmed(title)) {
            expandFromSearch(false);
        }
    }

    @Override
    public void onSearchBackClicked() {
        if (collapsedForSearch) {
            expandFromSearch(true);
        }
    }

    @Override
    public void onSearchActionClicked(
            final Integer currentChildPosition
    ) {
        executeBounded(new SearchActionViewAction(1, currentChildPosition));
    }

    @Override
    public void onSearchCloseClicked() {
        // Unlike back, close keeps the collapsed state. Pages get the close event with the current
        // text, then the field is cleared without hiding the keyboard.
        executeBounded(new NewCollapsingPresenterAction(this, 2));

        currentSearchText = "";
        executeBounded(new CollapsingViewAction(6));
    }

    @Override
    public void onSearchTextChanged(@Nullable final String text) {
        // Stored before dispatch so that later back or close events forward the latest text.
        currentSearchText = text;
        executeBounded(new RestorePasswordViewAction(text, 8));
    }

    @Override
    public void showProgressBar(final boolean show) {
        executeBounded(new PresenterFlagAction(this, show, 4));
    }

    /**
     * Each new view receives the stored progress-bar flag after the base setup.
     */
    @Override
    public void onCreateView() {
        super.onCreateView();
        executeBounded(new NewCollapsingPresenterAction(this, 0));
    }

    @Override
    public void onHeaderBackClicked() {
        if (!headerBackClicked) {
            headerBackClicked = true;
            executeBounded(new CollapsingViewAction(4));
        }
    }

    private void showProgressBarFlag(final BaseCollapsingFragmentContractNew.View view) {
        view.showProgressBar(showProgressBar);
    }

    private void notifyBackClicked(final BaseCollapsingFragmentContractNew.View view) {
        view.notifyChildFragmentSearchBackClicked(currentSearchText, true);
    }

    private static void pushSearch(
            final Integer currentChildPosition,
            final BaseCollapsingFragmentContractNew.View view
    ) {
        view.pushFragment(new SearchPageFragment(currentChildPosition));
    }

    private void notifyCloseClicked(final BaseCollapsingFragmentContractNew.View view) {
        view.notifyChildFragmentSearchCloseClicked(currentSearchText, true);
    }

    private static void notifySearchChanged(final BaseCollapsingFragmentContractNew.View view) {
        view.notifyChildFragmentSearchTextChanged(view.getSearchText(), true);
    }

    private static void collapseView(
            final boolean collapsed,
            final boolean animated,
            final BaseCollapsingFragmentContractNew.View view
    ) {
        view.collapseForSearch(collapsed, animated);
    }

    private static void clearSearchView(final BaseCollapsingFragmentContractNew.View view) {
        view.hideSoftKeyboard();
        view.setSearchText("");
    }

    private static void clearSearchTextView(final BaseCollapsingFragmentContractNew.View view) {
        view.setSearchText("");
    }

    private void applyProgressBarFlag(
            final boolean show,
            final BaseCollapsingFragmentContractNew.View view
    ) {
        // Stored first so that a re-created view later receives the same value.
        showProgressBar = show;
        view.showProgressBar(show);
    }

    private static void applySearchText(
            final String text,
            final BaseCollapsingFragmentContractNew.View view
    ) {
        // Every page gets the text, not only the current one. The cancel control shows only when
        // the text is neither null nor empty.
        view.notifyChildFragmentSearchTextChanged(text, false);
        view.showSearchCancel(!TextUtils.isEmpty(text));
    }

    /**
     * These wrappers let action objects, which hold only a presenter and a view, run the private
     * helpers above.
     */
    public static void applyProgressBar(
            final BaseCollapsingFragmentPresenterNew presenter,
            final boolean show,
            final BaseCollapsingFragmentContractNew.View view
    ) {
        presenter.applyProgressBarFlag(show, view);
    }
    
    public static void notifyPageSearchChanged(final BaseCollapsingFragmentContractNew.View view) {
        notifySearchChanged(view);
    }

    public static void showProgressBarState(
            final BaseCollapsingFragmentPresenterNew presenter,
            final BaseCollapsingFragmentContractNew.View view
    ) {
        presenter.showProgressBarFlag(view);
    }

    public static void pushSearchPage(
            final Integer currentChildPosition,
            final BaseCollapsingFragmentContractNew.View view
    ) {
        pushSearch(currentChildPosition, view);
    }

    public static void notifySearchBackClicked(
            final BaseCollapsingFragmentPresenterNew presenter,
            final BaseCollapsingFragmentContractNew.View view
    ) {
        presenter.notifyBackClicked(view);
    }

    public static void notifySearchCloseClicked(
            final BaseCollapsingFragmentPresenterNew presenter,
            final BaseCollapsingFragmentContractNew.View view
    ) {
        presenter.notifyCloseClicked(view);
    }

    public static void clearSearchText(final BaseCollapsingFragmentContractNew.View view) {
        clearSearchTextView(view);
    }

    public static void clearSearch(final BaseCollapsingFragmentContractNew.View view) {
        clearSearchView(view);
    }

    public static void setSearchText(
            final String text,
            final BaseCollapsingFragmentContractNew.View view
    ) {
        applySearchText(text, view);
    }

    public static void collapsedForSearch(
            final boolean collapsed,
            final boolean animated,
            final BaseCollapsingFragmentContractNew.View view
    ) {
        collapseView(collapsed, animated, view);
    }
}
