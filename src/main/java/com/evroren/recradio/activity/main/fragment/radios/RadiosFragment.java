/*
 * Hosts the radio channels screen inside a collapsing header. It fills a pager with three station
 * pages, wires the header's search, chat, sort and done icons, and forwards taps to the presenter.
 * Sort mode is a toggle kept in isDragEnabled: onSortClicked turns it on and disableDrag turns it
 * off. Each change calls the shared RadiosActionsListener's onSorting and swaps the header icons,
 * and leaving a tab or pausing ends sort mode. A PlayHelper listener is added in onViewCreated and
 * removed in onDestroy, so play events reach the presenter only while the view exists.
 */
package com.evroren.recradio.activity.main.fragment.radios;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragment;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosStationSheetDialog;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;
import com.evroren.recradio2.R;

import kotlin.Unit;

public class RadiosFragment extends BaseCollapsingFragment<RadiosFragmentPresenterKt>
        implements RadiosFragmentContract.View {

    /**
     * Static, so the selected tab index is shared by every instance of this class in the process;
     * it is written in onTabSelected.
     */
    public static int ACTIVE_POSITION = 0;
    /**
     * Custom view for the first tab, inflated on the first setupAllNewCount call and reused, so
     * later calls only update its counter.
     */
    private View firstTabView;
    /**
     * Set in getTopActions; changeSortState reads it, so sort mode must not change before the
     * header actions are inflated.
     */
    private View topActionsView;

    /**
     * True while the list is in sort mode; it guards both entering and leaving, so onSorting fires
     * once per change.
     */
    private boolean isDragEnabled = false;
    /**
     * Receives sort mode changes and badge clicks; while it is null, onSortClicked does nothing
     * and badge reselection is skipped.
     */
    private RadiosActionsListener listener = null;

    /**
     * Sort mode hides the search icon and the sort icon (search_icon2) and shows the done icon;
     * leaving sort mode reverses this.
     */
    private void changeSortState(boolean isDrag) {

        topActionsView.findViewById(R.id.search_icon).setVisibility(isDrag ? View.GONE : View.VISIBLE);
        topActionsView.findViewById(R.id.radiosActionsSortDone).setVisibility(isDrag ? View.VISIBLE : View.GONE);
        topActionsView.findViewById(R.id.search_icon2).setVisibility(isDrag ? View.GONE : View.VISIBLE);
    }

    /**
     * Acts only when sort mode is on, so repeated calls from onPause, tab changes and the done
     * icon send onSorting(false) once.
     */
    private void disableDrag() {
        if (isDragEnabled) {
            listener.onSorting(false);
            changeSortState(false);
            isDragEnabled = false;
        }
    }

    /**
     * Static bridge so callers outside the class can reach the private favorite handler.
     */
    public static Unit favoriteClicked(RadiosFragment fragment, Station station) {
        return fragment.onFavoriteStationClicked(station);
    }

    public static void handleSortClick(RadiosFragment fragment, View view) {
        fragment.onSortIconClicked(view);
    }

    public static void handleSearchClick(RadiosFragment fragment, View view) {
        fragment.onSearchIconClicked(view);
    }

    private void onSearchIconClicked(View view) {
        presenter.onSearchActionClicked(2);
    }

    private void onChatIconClicked(View view) {
        presenter.onChatActionClicked();
    }

    private void onDoneClicked(View view) {
        disableDrag();
    }

    private void onSortIconClicked(View view) {
        onSortClicked();
    }

    /**
     * Hands the station and the current listener to the presenter; also serves as the sheet
     * dialog's favorite callback.
     */
    private Unit onFavoriteStationClicked(Station station) {
        presenter.onFavoriteClicked(station, listener);
        return null;
    }

    /**
     * Adds the pages in the order all, styles, favorite; only the favorite page gets true as its
     * first flag. Tab 0 is the all page, which setupAllNewCount and onTabReselected depend on.
     */
    private void loadAdapter(@NonNull SimpleFragmentPagerAdapter adapter) {
        adapter.addFragment(RadiosPageFragment.newInstance(false, false), getString(R.string.radio_all));
        adapter.addFragment(RadiosPageFragment.newInstance(false, false), getString(R.string.radio_styles));
        adapter.addFragment(RadiosPageFragment.newInstance(true, false), getString(R.string.radio_favorite));
    }

    public static void handleDoneClick(RadiosFragment fragment, View view) {
        fragment.onDoneClicked(view);
    }

    public static void handleChatClick(RadiosFragment fragment, View view) {
        fragment.onChatIconClicked(view);
    }

    @NonNull
    public static RadiosFragment newInstance() {
        return new RadiosFragment();
    }

    public static RadiosActionsListener getRadiosActionsListener(RadiosFragment fragment) {
        return fragment.listener;
    }

    public static void disableDragFor(RadiosFragment fragment) {
        fragment.disableDrag();
    }

    /**
     * Passes back navigation to the hosting activity when attached; does nothing when detached.
     */
    @Override
    public void activityOnBackPressed() {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public RadiosFragmentPresenterKt createPresenter() {
        return new RadiosFragmentPresenterKt(this);
    }

    @Nullable
    @Override
    public String getCollapsingTitle() {
        return getString(R.string.radio_channels);
    }

    @Nullable
    @Override
    public View getTopActions(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is used only for layout params and the view is returned unattached; the
        // reference is kept for changeSortState.
        topActionsView = inflater.inflate(R.layout.include_radios_actions, parent, false);
        topActionsView.findViewById(R.id.search_icon).setOnClickListener(view -> onSearchIconClicked(view));
        topActionsView.findViewById(R.id.chat_icon).setOnClickListener(view -> onChatIconClicked(view));
        topActionsView.findViewById(R.id.radiosActionsSortDone).setOnClickListener(view -> onDoneClicked(view));
        // search_icon2 acts as the sort icon: it enters sort mode rather than opening search.
        topActionsView.findViewById(R.id.search_icon2).setOnClickListener(view -> onSortIconClicked(view));
        return topActionsView;
    }

    @Override
    public boolean hasHeaderBack() {
        return false;
    }

    /**
     * Only play events matter here and go to the presenter; stop and pause are ignored.
     */
    private final PlayHelper.Listener playHelperListener = new PlayHelper.Listener() {


        @Override
        public void play(@NonNull BasePlaylistUnit basePlaylistUnit, boolean animatePeekPanel) {
            presenter.onStationStartPlayed(basePlaylistUnit, animatePeekPanel);
        }

        @Override
        public void stop(boolean animatePeekPanel) {
        }

        @Override
        public void pause(boolean animatePeekPanel) {
        }


    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onViewCreated, so the PlayHelper singleton stops calling into
        // this fragment once it is destroyed.
        PlayHelper.getInstance().removeListener(playHelperListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends sort mode, so the listener receives onSorting(false).
        if (isDragEnabled) disableDrag();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlayHelper.getInstance().addListener(playHelperListener);
    }

    @Override
    public void openChatActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentHelper.openChatActivity(activity);
        }
    }

    @Override
    public void openLoginActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentHelper.openLoginActivity(activity);
        }
    }

    @Override
    public void openStationBottomSheet(@NonNull Station station) {
        // No sheet opens during sort mode, so tapping an item does not interrupt reordering.
        if (!isDragEnabled) {
            RadiosStationSheetDialog dialogFragment = new RadiosStationSheetDialog();
            dialogFragment.setStation(station);
            dialogFragment.setStations(presenter.getListOfStations());
            // The sheet gets the same sort and favorite handlers as the header, so starting a sort
            // from the sheet behaves like the sort icon.
            dialogFragment.setOnSortClicked(this::onSortClicked);
            dialogFragment.setOnFavoriteClicked(this::onFavoriteStationClicked);
            dialogFragment.show(getChildFragmentManager(), "RadiosStationSheetDialog");
        }
    }

    /**
     * Returns Unit so it can serve as the sheet's Kotlin callback; without a listener the call
     * changes nothing.
     */
    public Unit onSortClicked() {
        if (!isDragEnabled && listener != null) {
            isDragEnabled = true;
            listener.onSorting(true);
            changeSortState(true);
        }
        return Unit.INSTANCE;
    }

    public void setRadiosActionsListener(RadiosActionsListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupViewPager(@NonNull SimpleFragmentPagerAdapter adapter) {
        loadAdapter(adapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the position read from tabLayout in the static ACTIVE_POSITION.
                ACTIVE_POSITION = tabLayout.getSelectedTabPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Switching away from a tab ends sort mode.
                disableDragFor(RadiosFragment.this);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting tab 0 sends the first new station to the listener, but only when the
                // presenter reports one and a listener is set.
                final Station firstNewStation = presenter.getFirstNewStation();
                if (getRadiosActionsListener(RadiosFragment.this) != null) {
                    if (tab.getPosition() == 0 && firstNewStation != null) {
                        getRadiosActionsListener(RadiosFragment.this).onNewStationBadgeClicked(firstNewStation);
                    }
                }
            }
        });
    }

    @Override
    public void updateViewPager() {

    }

    @Override
    public void setupAllNewCount(int numberNewStations, boolean showCounter) {
        // Inflated with no parent and kept, so later calls only change the counter text and
        // visibility.
        if (firstTabView == null) {
            firstTabView = View.inflate(getContext(), R.layout.view_all_tab_custom, null);
        }
        AppCompatTextView textView = firstTabView.findViewById(R.id.tabTextCounter);
        textView.setVisibility(showCounter ? View.VISIBLE : View.GONE);
        // The count is written even when hidden: setupAllNewCount(0, false) leaves the text "0"
        // with the counter gone.
        textView.setText(String.valueOf(numberNewStations));

        // If tab 0 does not exist yet, the view is prepared but not attached; a later call
        // attaches it.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            // Sets the custom view and refreshes the tab's view
            tab.setCustomView(firstTabView);
        }
    }


    /**
     * Implemented by the page host: onSorting reports entering or leaving sort mode, and
     * onNewStationBadgeClicked receives the first new station when tab 0 is reselected.
     */
    public interface RadiosActionsListener {
        void removeStation();

        void updateStations();

        void onNewStationBadgeClicked(Station station);

        void onSorting(boolean enabled);

    }
}
