/*
 * Shows radio stations in a three-column grid, with filter buttons for favorites and genre,
 * search, a new-station counter and a drag-to-reorder mode. Two flags stored in the arguments
 * decide whether this is a favorites page and whether search covers favorites; the presenter built
 * from them supplies the item list. Buttons reach the fragment through indexed RadiosClickListener
 * instances, and every button handler except done returns early while dragging is on. Leaving sort
 * mode, through done or onPause, passes the adapter's current order to the presenter. Tapping a
 * station opens a sheet, which belongs to the parent FavoritesFragment when there is one and to
 * this fragment otherwise.
 */
package com.evroren.recradio.activity.main.fragment.radios.page;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evroren.recradio.activity.main.fragment.favorites.FavoritesFragment;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment;
import com.evroren.recradio.activity.main.fragment.radios.genre.GenreSheetDialog;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragment;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.stations.StationTag;
import com.evroren.recradio.recycler.SimpleItemTouchHelperCallback;
import com.evroren.recradio.recycler.adapter.UniversalAdapter;
import com.evroren.recradio.recycler.item.AuthorizeItem;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.HorizontalListItem;
import com.evroren.recradio.recycler.item.playlist.station.StationItem;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio2.R;
import com.miderio.recycler.item.BaseItem;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class RadiosPageFragment extends BaseSearchablePageFragment<RadiosPageFragmentPresenter>
        implements RadiosPageFragmentContract.View, RadiosFragment.RadiosActionsListener, GenreSheetDialog.GenreListener {

    /**
     * Argument keys; newInstance writes them and createPresenter and onCreateView read them back.
     */
    private static final String EXTRA_FAVORITE = "favorite";
    private static final String EXTRA_SEARCH_FAVORITES = "search_favorites";
    /**
     * Number of grid columns, and also the span a full-width item takes in
     * updateSetSpanSizeLookup.
     */
    public static final int COLUMN_COUNT = 3;

    /**
     * The binding class fills these views and sets them back to null in unbind, so they are usable
     * only while the view is bound.
     */
    @BindView(R.id.header_done)
    @NotNull
    protected ImageView doneButton;
    @BindView(R.id.filters)
    @NotNull
    protected LinearLayoutCompat filtersView;
    @BindView(R.id.header_search)
    @NotNull
    protected ImageView searchButton;
    @BindView(R.id.genre_button)
    @NotNull
    protected AppCompatImageButton genreButton;
    @BindView(R.id.genre_button_full)
    @NotNull
    protected LinearLayoutCompat genreButtonFull;
    @BindView(R.id.genre_button_text)
    @NotNull
    protected TextView genreButtonText;
    @BindView(R.id.genre_button_image)
    @NotNull
    protected ImageView genreButtonImage;
    @BindView(R.id.favorites_button)
    @NotNull
    protected AppCompatButton favoritesButton;
    @BindView(R.id.fav_small_button)
    @NotNull
    protected AppCompatImageButton favoritesButtonSmall;
    @BindView(R.id.counter)
    @NotNull
    protected TextView counterTextView;
    @BindView(R.id.counter_container)
    @NotNull
    protected CardView counterContainerView;
    /**
     * Expanded copies of the counter; setupAllNewCount always updates both pairs together.
     */
    @BindView(R.id.counter_expanded)
    @NotNull
    protected TextView counterTextExpandedView;
    @BindView(R.id.counter_container_expanded)
    @NotNull
    protected CardView counterContainerExpandedView;
    /**
     * True while the grid is in drag-to-reorder mode. Only onSorting sets it, and the click
     * handlers and openStationBottomSheetDialog check it to block other actions.
     */
    private boolean isDragEnabled = false;
    /**
     * This fragment as a RadiosActionsListener, handed to FavoritesFragment when the parent opens
     * the station sheet.
     */
    public final RadiosFragment.RadiosActionsListener radiosActionsListener = this;

    /**
     * Resets the filter row to its default: the full favorites button and the compact genre button
     * are shown, while the compact favorites button and the full genre chip are hidden. It changes
     * views only, not the presenter's state.
     */
    private void clearTagView() {
        favoritesButton.setVisibility(View.VISIBLE);
        favoritesButtonSmall.setVisibility(View.GONE);
        genreButton.setVisibility(View.VISIBLE);
        genreButtonFull.setVisibility(View.GONE);
    }

    /**
     * Leaves sort mode by restoring full opacity and putting search back in place of done;
     * onSorting(false) then saves the new order.
     */
    private void disableSorting() {
        filtersView.setAlpha(1.0f);
        searchButton.setVisibility(View.VISIBLE);
        doneButton.setVisibility(View.GONE);
        onSorting(false);
    }

    /**
     * Enters sort mode by dimming the filters to 0.4 opacity and swapping search for done;
     * onSorting(true) then turns dragging on.
     */
    private void enableSorting() {
        filtersView.setAlpha(0.4f);
        searchButton.setVisibility(View.GONE);
        doneButton.setVisibility(View.VISIBLE);
        onSorting(true);
    }

    /**
     * Both flags go into the arguments Bundle so they are still there when the fragment is
     * recreated; createPresenter and onCreateView read them from it.
     */
    @NonNull
    public static RadiosPageFragment newInstance(boolean isFavorite, boolean isSearchInFavorites) {
        final RadiosPageFragment fragment = new RadiosPageFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_FAVORITE, isFavorite);
        bundle.putBoolean(EXTRA_SEARCH_FAVORITES, isSearchInFavorites);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Updates the presenter first and then redraws the buttons. Because setFavoritesView calls
     * clearTagView, any genre chip in view is replaced by the default genre button.
     */
    private void setFavorites(boolean isFavorite) {
        presenter.setIsFavorites(isFavorite);
        setFavoritesView(isFavorite);
    }

    /**
     * The active state gets the active background plus a heart on the left and a remove-filter
     * icon on the right; the inactive state keeps only the heart and uses the selector background.
     * clearTagView runs first, so the compact favorites button ends up hidden in both cases.
     */
    private void setFavoritesView(boolean isFavorite) {
        clearTagView();
        if (isFavorite) {
            favoritesButtonSmall.setVisibility(View.GONE);
            favoritesButton.setVisibility(View.VISIBLE);
            favoritesButton.setBackgroundResource(R.drawable.tag_bg_active);
            favoritesButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart, 0, R.drawable.ic_remove_filter, 0);
        } else {
            favoritesButton.setBackgroundResource(R.drawable.tag_bg_selector);
            favoritesButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart, 0, 0, 0);
        }
    }

    /**
     * Needs the arguments set by newInstance, because getArguments is dereferenced directly.
     */
    @Override
    public RadiosPageFragmentPresenter createPresenter() {
        Bundle extras = getArguments();
        return new RadiosPageFragmentPresenter(this, extras.getBoolean(EXTRA_FAVORITE),
                extras.getBoolean(EXTRA_SEARCH_FAVORITES));
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_radios;
    }

    /**
     * super.onCreateView has to run first, because recyclerView and its adapter are used right
     * after it returns.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        requireContext();
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), COLUMN_COUNT);
        // Favorites pages hide the header and the app bar below, and updateSetSpanSizeLookup gives
        // their items one column each outside search.
        boolean isFavorite = requireArguments().getBoolean(EXTRA_FAVORITE, false);
        updateSetSpanSizeLookup(layoutManager, isFavorite);
        UniversalAdapter adapter = (UniversalAdapter) recyclerView.getAdapter();
        // The touch helper is attached on every page; onSorting switches the adapter between
        // setCanDrag and clearDrag.
        ItemTouchHelper.Callback dragCallback = new SimpleItemTouchHelperCallback(adapter);
        ItemTouchHelper dragTouchHelper = new ItemTouchHelper(dragCallback);
        dragTouchHelper.attachToRecyclerView(recyclerView);
        if (isFavorite) {
            view.findViewById(R.id.header_container).setVisibility(View.GONE);
            view.findViewById(R.id.appbar).setVisibility(View.GONE);
        }
        // Each button gets its own RadiosClickListener, and the index picks the handler listed in
        // RadiosClickListener.onClick.
        searchButton.setOnClickListener(new RadiosClickListener(this, 0));
        favoritesButton.setOnClickListener(new RadiosClickListener(this, 1));
        favoritesButtonSmall.setOnClickListener(new RadiosClickListener(this, 2));
        doneButton.setOnClickListener(new RadiosClickListener(this, 3));
        view.findViewById(R.id.change_order_button).setOnClickListener(new RadiosClickListener(this, 4));
        // The page starts with the compact genre button visible and the full chip hidden, so no
        // genre appears selected.
        genreButtonFull.setVisibility(View.GONE);
        genreButtonFull.setOnClickListener(new RadiosClickListener(this, 5));
        genreButton.setVisibility(View.VISIBLE);
        genreButton.setOnClickListener(new RadiosClickListener(this, 6));
        return view;
    }

    /**
     * Checks every adapter item and scrolls to each StationItem whose data equals the given
     * station; if nothing matches, the list stays where it is.
     */
    @Override
    public void onNewStationBadgeClicked(Station station) {
        for(int i = 0; i < universalAdapter.getItemCount(); i++) {
            BaseItem item = universalAdapter.getItem(i);
            if (item instanceof StationItem) {
                StationItem stationItem = (StationItem) item;
                if (stationItem.getData().equals(station)) {
                    scrollRecyclerToPosition(i, true, false);
                }
            }
        }
    }

    /**
     * If the page is left while sorting, sort mode ends here, which also saves the current order
     * through onSorting(false).
     */
    @Override
    public void onPause() {
        if (isDragEnabled) {
            disableSorting();
        }
        super.onPause();
    }

    /**
     * Clears the favorites look, then shows the compact favorites button and the full genre chip
     * with the tag's name. Glide loads the icon from tag.svg, and the image view is hidden when
     * the tag has none.
     */
    @Override
    public void genreSelected(StationTag tag) {
        setFavoritesView(false);
        presenter.setSelectedTag(tag);
        favoritesButton.setVisibility(View.GONE);
        favoritesButtonSmall.setVisibility(View.VISIBLE);
        genreButton.setVisibility(View.GONE);
        genreButtonFull.setVisibility(View.VISIBLE);
        genreButtonText.setText(tag.getName());
        if (tag.svg != null) {
            Glide.with(this)
                    .as(Drawable.class)
                    .load(tag.svg)
                    .into(genreButtonImage);
            genreButtonImage.setVisibility(View.VISIBLE);
        } else {
            genreButtonImage.setVisibility(View.GONE);
        }

    }

    /**
     * Each time the page resumes, the first bottom navigation item is marked checked.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((BottomNavigationView) getActivity().findViewById(R.id.bottom_navigation)).getMenu().getItem(0).setChecked(true);
    }

    /**
     * Does nothing unless the adapter is a UniversalAdapter. Turning sorting on reports an
     * analytics event and allows dragging. Turning it off clears dragging and passes the adapter's
     * list to presenter.updateOrders, so the order is saved each time sort mode ends. In both
     * cases every item is redrawn.
     */
    @Override
    public void onSorting(boolean isSorting) {
        if (recyclerView.getAdapter() instanceof UniversalAdapter) {
            UniversalAdapter adapter = (UniversalAdapter) recyclerView.getAdapter();
            if (isSorting) {
                isDragEnabled = true;
                AppMetrica.reportEvent("Перемещение станций");
                adapter.setCanDrag();
            } else {
                isDragEnabled = false;
                adapter.clearDrag();
                presenter.updateOrders((List) adapter.getList());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    @Override
    public void openLoginActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentHelper.openLoginActivity(activity);
        }
    }

    /**
     * When the parent is a FavoritesFragment, the parent shows the sheet and gets this fragment as
     * its actions listener; otherwise this fragment shows its own dialog.
     */
    @Override
    public void openStationBottomSheet(@NonNull Station station, ArrayList<Station> stations) {
        final Fragment favoritesFragment = getParentFragment();
        if (favoritesFragment instanceof FavoritesFragment) {
            ((FavoritesFragment) favoritesFragment).openStationBottomSheet(station, radiosActionsListener, stations);
        } else {
            openStationBottomSheetDialog(station, stations);
        }
    }

    /**
     * Ignored in sort mode. The sheet's station list comes from presenter.getStations(), and its
     * sort and favorite actions call back into onSortClicked and onStationFavoriteClicked.
     */
    public void openStationBottomSheetDialog(@NonNull Station station, ArrayList<Station> stations) {
        if (!isDragEnabled) {
            RadiosStationSheetDialog stationSheetDialog = new RadiosStationSheetDialog();
            stationSheetDialog.setStation(station);
            stationSheetDialog.setStations(presenter.getStations());
            stationSheetDialog.setOnSortClicked(this::onSortClicked);
            stationSheetDialog.setOnFavoriteClicked(this::onStationFavoriteClicked);
            stationSheetDialog.show(getChildFragmentManager(), "RadiosStationSheetDialog");
        }
    }

    @Override
    public void removeStation() {
        // The Handler is bound to the calling thread's looper, so onStationsChangedRefresh runs on
        // that thread 150 ms later.
        final Handler handler = new Handler();
        handler.postDelayed(this::onStationsChangedRefresh, 150);
    }

    /**
     * Shows or hides both counter badges together and writes the same count into each one, even
     * when they are hidden.
     */
    @Override
    public void setupAllNewCount(int count, boolean visible) {
        if (visible) {
            counterContainerView.setVisibility(View.VISIBLE);
            counterContainerExpandedView.setVisibility(View.VISIBLE);
        } else {
            counterContainerView.setVisibility(View.GONE);
            counterContainerExpandedView.setVisibility(View.GONE);
        }
        counterTextView.setText(String.valueOf(count));
        counterTextExpandedView.setText(String.valueOf(count));
    }

    //region //------------------------------ Clicks ------------------------------
    void onSearchClicked(View view) {
        // As in the other handlers here except done, clicks are ignored while dragging, so sort
        // mode can be left only through done or onPause.
        if (isDragEnabled) {
            return;
        }
        presenter.onSearchActionClicked();
    }

    /**
     * Both favorites buttons flip the presenter's current flag; the small one is shown while a
     * genre chip is visible.
     */
    void toggleFavoritesSmall(View view) {
        if (isDragEnabled) {
            return;
        }
        setFavorites(!presenter.isFavorite());
    }

    void toggleFavorites(View view) {
        if (isDragEnabled) {
            return;
        }
        setFavorites(!presenter.isFavorite());
    }

    /**
     * Has no drag check, because this is the way out of sort mode.
     */
    void onDoneClicked(View view) {
        disableSorting();
    }

    void onChangeOrderClicked(View view) {
        if (isDragEnabled) {
            return;
        }
        enableSorting();
    }

    /**
     * Passes null to the presenter to clear the genre tag, then restores the default filter
     * buttons.
     */
    void onGenreResetClicked(View view) {
        if (isDragEnabled) {
            return;
        }
        presenter.setSelectedTag(null);
        clearTagView();
    }

    /**
     * The choice comes back through genreSelected, since this fragment is the dialog's listener;
     * the dialog's tags come from the presenter.
     */
    void openGenreSheet(View view) {
        if (isDragEnabled) {
            return;
        }
        GenreSheetDialog dialog = new GenreSheetDialog();
        dialog.show(getChildFragmentManager(), "GenreSheetDialog");
        dialog.setListener(this);
        dialog.setTags(presenter.getStationTags());
    }

    /**
     * Called by the station sheet's sort action and puts the grid into sort mode.
     */
    Unit onSortClicked() {
        enableSorting();
        return Unit.INSTANCE;
    }

    /**
     * Called by the station sheet's favorite action; it passes the station and this view to the
     * presenter.
     */
    Unit onStationFavoriteClicked(Station s) {
        presenter.onFavoriteClicked(s, this);
        return null;
    }

    /**
     * Runs after the delay set in removeStation; the presenter recomputes its stations before the
     * adapter redraws.
     */
    void onStationsChangedRefresh() {
        presenter.stationsChanged();
        universalAdapter.notifyDataSetChanged();
    }
    //endregion

    public void updateSetSpanSizeLookup(GridLayoutManager layoutManager, Boolean isFavorite) {
        // When the first item is a HorizontalListItem, AuthorizeItem or EmptyItem and the list
        // holds fewer than 3 items, every item spans all 3 columns. Otherwise, favorites pages
        // outside search give each item one column, and other pages let only position 0 span the
        // row when isOneExpand is true. Example: a list holding just [EmptyItem] gives span 3,
        // while five stations on a normal page with isOneExpand true give 3 at position 0 and 1
        // for the rest.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public int getSpanSize(int position) {
                if (((presenter.getList().get(0) instanceof HorizontalListItem) && presenter.getList().size() < COLUMN_COUNT)
                        || ((presenter.getList().get(0) instanceof AuthorizeItem) && presenter.getList().size() < COLUMN_COUNT)
                        || ((presenter.getList().get(0) instanceof EmptyItem) && presenter.getList().size() < COLUMN_COUNT)) {
                    return COLUMN_COUNT;
                }
                if (isFavorite && !presenter.isInSearch()) {
                    return 1;
                }
                return position == 0 && presenter.isOneExpand() ? COLUMN_COUNT : 1;
            }
        });
        // Setting the manager here replaces any layout manager recyclerView already had.
        recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primaryDark));
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Handles only a UniversalAdapter: it clears the adapter's drag flag and redraws every item,
     * leaving isDragEnabled and the header buttons as they are.
     */
    @Override
    public void updateStations() {
        if (recyclerView.getAdapter() instanceof UniversalAdapter) {
            UniversalAdapter adapter = (UniversalAdapter) recyclerView.getAdapter();
            adapter.clearDrag();
            adapter.notifyDataSetChanged();
        }
    }
}
