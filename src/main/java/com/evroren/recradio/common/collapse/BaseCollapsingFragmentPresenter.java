/*
 * Keeps the search and header state for the collapsing screens: the current search text, the
 * progress-bar flag, the collapsed-for-search flag and a one-time header-back flag. Event methods
 * update this state and hand action objects to executeBounded. The action classes shown call back
 * into the public static helpers below with the view; each helper takes the view, and also the
 * presenter where it needs state, and delegates to a private implementation that calls view
 * methods.
 */
package com.evroren.recradio.common.collapse;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evroren.recradio.activity.email.fragment.restorePassword.page.RestorePasswordViewAction;
import com.evroren.recradio.activity.login.fragment.PresenterFlagAction;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment;
import com.evroren.recradio.activity.main.fragment.search.page.SearchPageFragment;
import com.evroren.recradio.activity.player.fragment.player.IndexedViewAction;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.util.RecordTextUtils;

import java.util.ArrayList;

public abstract class BaseCollapsingFragmentPresenter<T extends BaseCollapsingFragmentContract.View>
        extends BaseCollapsingFragmentContract.Presenter<T> {

    /**
     * Set by onSearchTextChanged and cleared to "" on close or when leaving search; the close and
     * back notifications pass it to pages.
     */
    private String currentSearchText;
    /**
     * Stored by setProgressBarShown so that applyProgressBar can show it again after the view is
     * recreated.
     */
    private boolean showProgressBar;

    /**
     * Only collapseForSearch changes this flag; the view reads it when it is created.
     */
    private boolean collapsedForSearch = false;

    /**
     * Once set, later header-back clicks are ignored; nothing in this class resets it.
     */
    private boolean headerBackClicked;

    public void showProgressBar(boolean show) {
        executeBounded(new PresenterFlagAction(this, show, 3));
    }

    public void onPageSelected() {
        // Acts only while the header is collapsed for search.
        if (collapsedForSearch) {
            executeBounded(new CollapsingViewAction(0));
        }
    }

    /**
     * Kind 0 of SearchActionViewAction pushes a new SearchPageFragment built with this page
     * position.
     */
    public void onSearchActionClicked(Integer page) {
        executeBounded(new SearchActionViewAction(0, page));
    }

    public void onSearchCloseClicked() {
        // The close action reads currentSearchText when it runs, not when it is created.
        executeBounded(new PresenterViewAction(this, 2));
        currentSearchText = "";
        executeBounded(new CollapsingViewAction(2));
    }

    @Override
    public final boolean isCollapsedForSearch() {
        return collapsedForSearch;
    }

    @Override
    public final void collapseForSearch(boolean collapsed, boolean animated) {
        // Nothing is sent when the state is unchanged, so calling with collapsed=true twice
        // updates the view once.
        if (this.collapsedForSearch != collapsed) {
            this.collapsedForSearch = collapsed;
            executeBounded(new CollapseViewAction(0, collapsed, animated));
        }
    }

    public void onTabSwitched(@Nullable String prevTitle) {
        // Leaves search without animation only while collapsed and when the previous tab title is
        // blank according to RecordTextUtils.isEmptyTrimmed.
        if (isCollapsedForSearch() && RecordTextUtils.isEmptyTrimmed(prevTitle))
            expandFromSearch(false);
    }

    public void onSearchBackClicked() {
        if (collapsedForSearch) {
            expandFromSearch(true);
        }
    }

    public void onSearchTextChanged(@Nullable String text) {
        // Kept so later close and back events can pass the latest text on to the pages.
        currentSearchText = text;
        executeBounded(new RestorePasswordViewAction(text, 7));
    }

    @Override
    public void onHeaderBackClicked() {
        // One-time guard: only the first header-back click dispatches an action.
        if (!headerBackClicked) {
            headerBackClicked = true;
            executeBounded(new CollapsingViewAction(1));
        }
    }

    @Override
    public void onCreateView() {
        super.onCreateView();

        // After the view is created, PresenterViewAction kind 1 shows the stored progress-bar flag
        // again.
        executeBounded(new PresenterViewAction(this, 1));
    }

    /**
     * isCurrent becomes the animated flag: the back button passes true and a tab switch passes
     * false. The back notification reads currentSearchText when it runs.
     */
    private void expandFromSearch(boolean isCurrent) {
        executeBounded(new PresenterViewAction(this, 0));
        currentSearchText = "";
        executeBounded(new IndexedViewAction(29));
        // Goes through collapseForSearch, so the view gets an update only if the state was still
        // collapsed.
        collapseForSearch(false, isCurrent);
    }

    private static void refreshSearchTextImpl(BaseCollapsingFragmentContract.View view) {
        // Sends the view's own search text to the selected page only.
        view.notifyChildFragmentSearchTextChanged(view.getSearchText(), true);
    }

    public static void refreshSearchText(BaseCollapsingFragmentContract.View view) {
        refreshSearchTextImpl(view);
    }

    private void applyProgressBarImpl(BaseCollapsingFragmentContract.View view) {
        view.showProgressBar(showProgressBar);
    }

    /**
     * Takes the presenter because the implementation reads the instance's showProgressBar.
     */
    public static void applyProgressBar(BaseCollapsingFragmentPresenter presenter, BaseCollapsingFragmentContract.View view) {
        presenter.applyProgressBarImpl(view);
    }

    private static void clearSearchFieldImpl(BaseCollapsingFragmentContract.View view) {
        view.setSearchText("");
    }

    public static void clearSearchField(BaseCollapsingFragmentContract.View view) {
        clearSearchFieldImpl(view);
    }

    private static void resetSearchFieldImpl(BaseCollapsingFragmentContract.View view) {
        // Unlike clearSearchField, this also hides the keyboard before clearing the text.
        view.hideSoftKeyboard();
        view.setSearchText("");
    }

    public static void resetSearchField(BaseCollapsingFragmentContract.View view) {
        resetSearchFieldImpl(view);
    }

    private void notifySearchClosedImpl(BaseCollapsingFragmentContract.View view) {
        view.notifyChildFragmentSearchCloseClicked(currentSearchText, true);
    }

    public static void notifySearchClosed(BaseCollapsingFragmentPresenter presenter, BaseCollapsingFragmentContract.View view) {
        presenter.notifySearchClosedImpl(view);
    }

    private static void collapseViewForSearchImpl(boolean collapsed, boolean animated, BaseCollapsingFragmentContract.View view) {
        view.collapseForSearch(collapsed, animated);
    }

    public static void collapseViewForSearch(boolean collapsed, boolean animated, BaseCollapsingFragmentContract.View view) {
        collapseViewForSearchImpl(collapsed, animated, view);
    }

    private static void pushSearchPageImpl(Integer position, BaseCollapsingFragmentContract.View view) {
        view.pushFragment(new SearchPageFragment(position));
    }

    public static void pushSearchPage(Integer position, BaseCollapsingFragmentContract.View view) {
        pushSearchPageImpl(position, view);
    }

    private void notifySearchBackClickedImpl(BaseCollapsingFragmentContract.View view) {
        view.notifyChildFragmentSearchBackClicked(currentSearchText, true);
    }

    public static void notifySearchBackClicked(BaseCollapsingFragmentPresenter presenter, BaseCollapsingFragmentContract.View view) {
        presenter.notifySearchBackClickedImpl(view);
    }

    private static void notifySearchTextChangedImpl(String text, BaseCollapsingFragmentContract.View view) {
        // Every page gets the text; the cancel control gets true for "a" and false for null or "".
        view.notifyChildFragmentSearchTextChanged(text, false);
        view.showSearchCancel(!TextUtils.isEmpty(text));
    }

    private void setProgressBarShownImpl(boolean show, BaseCollapsingFragmentContract.View view) {
        // Stored before the view is updated, so a later applyProgressBar shows the same value
        // again.
        showProgressBar = show;
        view.showProgressBar(show);
    }

    public static void setProgressBarShown(BaseCollapsingFragmentPresenter presenter, boolean show, BaseCollapsingFragmentContract.View view) {
        presenter.setProgressBarShownImpl(show, view);
    }

    public static void notifySearchTextChanged(String text, BaseCollapsingFragmentContract.View view) {
        notifySearchTextChangedImpl(text, view);
    }

    public void setOnFavoriteClicked(Station station, RadiosFragment.RadiosActionsListener listener, ArrayList<Station> adapterList) {
        // Toggles the favorite flag, then removes the station from adapterList and tells the
        // listener; ArrayList.remove matches by equals and removes only the first match.
        station.setFavoriteWithMetrica(station, !station.isFavorite());
        adapterList.remove(station);
        listener.removeStation();
    }
}
