/*
 * Hosts a collapsing-header screen with a three-page pager of favorite stations and favorite
 * items, plus a top action bar whose filter, search and sort-done views switch between browsing
 * and sorting. The chosen page is passed both in the arguments and in the static isActiveItem,
 * which getTopActions reads to decide whether the filter shows. Station rows open a bottom sheet.
 * Its sort action enters sort mode through the supplied listener, and its favorite action goes to
 * the presenter.
 */
package com.evroren.recradio.activity.main.fragment.favorites;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evroren.recradio.activity.main.fragment.favorites.page.FavoritesPageFragment;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragment;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosStationSheetDialog;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;
import com.evroren.recradio2.R;

import java.util.ArrayList;

import kotlin.Unit;

public class FavoritesFragment extends BaseCollapsingFragment<FavoritesFragmentPresenter>
        implements FavoritesFragmentContract.View {

    /**
     * Shared by every instance: newInstance writes it, onCreateView writes it on first creation,
     * and getTopActions reads it.
     */
    public static int isActiveItem;
    public final static int PAGE_STATIONS = 0, PAGE_TRACKS = 1, PAGE_PODCAST_TRACKS = 2;
    private static final String OPEN_PAGE = "open_page";

    @Override
    public FavoritesFragmentPresenter createPresenter() {
        return new FavoritesFragmentPresenter();
    }

    @Nullable
    @Override
    public String getCollapsingTitle() {
        return getString(R.string.favorites);
    }

    private ImageView filterItems;
    private ImageView search;
    private AppCompatTextView radiosActionsSortDone;

    @Nullable
    @Override
    public View getTopActions(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View root = inflater.inflate(R.layout.include_search_actions, container, false);

        search = root.findViewById(R.id.search_icon);
        radiosActionsSortDone = root.findViewById(R.id.radiosActionsSortDone);
        filterItems = root.findViewById(R.id.search_icon2);

        filterItems.setOnClickListener(view -> filterClicked(view));
        search.setOnClickListener(view -> searchClicked(view));
        radiosActionsSortDone.setOnClickListener(view -> sortDoneClicked(view));
        // On page 0 this replaces the filterClicked listener set above with sortClicked. On pages
        // 1 and 2 the filter starts hidden, so the first updateSortUI call takes its else branch
        // and shows it.
        if (isActiveItem == 0) {
            filterItems.setOnClickListener(view -> sortClicked(view));
        } else {
            filterItems.setVisibility(View.GONE);
        }

        return root;
    }

    public void filterClicked(View view) {
        updateSortUI();
    }

    public void searchClicked(View view) {
        // Search always passes 0 to the presenter, whatever page is shown.
        presenter.onSearchActionClicked(0);
    }

    public void sortDoneClicked(View view) {
        updateSortUI();
    }

    public void sortClicked(View view) {
        updateSortUI();
    }

    @Override
    public boolean hasHeaderBack() {
        return true;
    }

    @NonNull
    public static FavoritesFragment newInstance(int page) {
        FavoritesFragment f = new FavoritesFragment();
        Bundle b = new Bundle();
        b.putInt(OPEN_PAGE, page);
        f.setArguments(b);
        // Set here as well as in the arguments, so it already holds the page before the view is
        // created.
        isActiveItem = page;
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The page from the arguments is applied only on first creation. After recreation the
        // pager position is not touched here.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                int position = args.getInt(OPEN_PAGE);
                viewPager.setCurrentItem(position);
                isActiveItem = position;
            }
        }

        Activity activity = getActivity();
        if (activity != null) {
            BottomNavigationView bottomNavigation = activity.findViewById(R.id.bottom_navigation);
            Menu menu = bottomNavigation.getMenu();
            // Index 4 is the my-record tab, whose rows open this screen.
            menu.getItem(4).setChecked(true);
        }
        return view;
    }

    /**
     * The sheet's callbacks capture the listener and the station list, so its sort and favorite
     * actions act on the same list the sheet was given. Showing it through the child fragment
     * manager ties the sheet to this fragment's lifecycle.
     */
    public void openStationBottomSheet(@NonNull Station station,
                                       RadiosFragment.RadiosActionsListener radiosActionsListener,
                                       ArrayList<Station> stations) {
        RadiosStationSheetDialog sheetDialog = new RadiosStationSheetDialog();
        sheetDialog.setStation(station);
        sheetDialog.setStations(stations);
        sheetDialog.setOnSortClicked(() -> sortFromSheet(radiosActionsListener));
        sheetDialog.setOnFavoriteClicked(stationSheet -> favoriteFromSheet(radiosActionsListener, stations, stationSheet));
        sheetDialog.show(getChildFragmentManager(), "RadiosStationSheetDialog");
    }

    /**
     * The station sheet's sort action, as SwitchingFunction0 kind 0 calls it.
     */
    public static Unit openRadiosActions(FavoritesFragment fragment, RadiosFragment.RadiosActionsListener radiosActionsListener) {
        return fragment.sortFromSheet(radiosActionsListener);
    }

    /**
     * Turns sorting on in the listener first, then switches the top actions into sort mode.
     */
    private Unit sortFromSheet(RadiosFragment.RadiosActionsListener radiosActionsListener) {
        radiosActionsListener.onSorting(true);
        updateSortUI();
        return null;
    }

    private Unit favoriteFromSheet(RadiosFragment.RadiosActionsListener radiosActionsListener,
                                   ArrayList<Station> stations,
                                   Station stationSheet) {
        // Passes on the station the sheet reports, together with the listener and the list given
        // to openStationBottomSheet.
        presenter.setOnFavoriteClicked(stationSheet, radiosActionsListener, stations);

        return null;
    }

    /**
     * When the filter was visible, it and search are hidden and the sort-done view is shown;
     * otherwise (sort-done was tapped) the filter and search come back and sort-done is hidden.
     */
    private void updateSortUI() {
        if (filterItems.getVisibility() == View.VISIBLE) {
            filterItems.setVisibility(View.GONE);
            radiosActionsSortDone.setVisibility(View.VISIBLE);
            search.setVisibility(View.GONE);
        } else {
            filterItems.setVisibility(View.VISIBLE);
            search.setVisibility(View.VISIBLE);
            radiosActionsSortDone.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupViewPager(@NonNull SimpleFragmentPagerAdapter adapter) {
        // The order matters: pages 0, 1 and 2 are the positions that OPEN_PAGE selects through
        // setCurrentItem, so page 0 is the station list.
        adapter.addFragment(RadiosPageFragment.newInstance(true, true), getString(R.string.favorites_channels));
        adapter.addFragment(FavoritesPageFragment.newInstance(PAGE_STATIONS), getString(R.string.favorites_tracks));
        adapter.addFragment(FavoritesPageFragment.newInstance(PAGE_TRACKS), getString(R.string.favorites_podcasts));
    }

    @Override
    public void updateViewPager() {
    }
}
