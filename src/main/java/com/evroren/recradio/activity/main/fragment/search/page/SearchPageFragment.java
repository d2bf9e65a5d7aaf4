/*
 * Hosts the search screen: a text field, back and close buttons and a grid of results whose
 * contents come from SearchPageFragmentPresenter. Each text change goes to the presenter, which
 * answers through the View methods here (itemsChanged, setSearchText, openPodcastFragment and the
 * rest). The grid's column count and full-width rows depend on loadItems and on what the
 * presenter's list holds. loadItems travels in the arguments Bundle, so a recreated fragment
 * builds its presenter with the same value.
 */
package com.evroren.recradio.activity.main.fragment.search.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragment;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.RecentSearchItem;
import com.evroren.recradio.util.TracksBottomSheetHelper;
import com.evroren.recradio2.R;
import com.miderio.recycler.item.BaseItem;

import java.util.List;

public class SearchPageFragment extends BaseSearchablePageFragment<SearchPageFragmentPresenter>
        implements SearchPageFragmentContract.View {

    @BindView(R.id.empty_search)
    protected View emptySearch;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.search_back)
    View searchBack;
    @BindView(R.id.search_close)
    ImageView searchClose;

    /**
     * Bundle key under which the constructor stores loadItems and onCreate reads it back.
     */
    private static final String EXTRA_LOAD_ITEMS = "load_items";

    /**
     * Which kind of result the presenter lists; the value 1 also gives the grid two columns
     * instead of three.
     */
    private int loadItems;

    public SearchPageFragment(int loadItems) {
        this.loadItems = loadItems;
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_LOAD_ITEMS, loadItems);
        setArguments(arguments);
    }

    /**
     * Android recreates fragments through this constructor; onCreate reads loadItems back from the
     * arguments.
     */
    public SearchPageFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Restored before super.onCreate runs, so loadItems already holds the argument value when
        // any later step, createPresenter included, reads it.
        loadItems = requireArguments().getInt(EXTRA_LOAD_ITEMS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public SearchPageFragmentPresenter createPresenter() {
        return new SearchPageFragmentPresenter(this, loadItems);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_page;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Index 0 makes this listener handle the back button.
        searchBack.setOnClickListener(new SearchPageClickListener(this, 0));
        // Example: loadItems 1 gives 2 columns, so a row holds two results; 0, 2 or 3 give 3
        // columns.
        int columns = loadItems == 1 ? 2 : 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), columns);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Item 0 is tested for EmptyItem rather than the current position, because the
            // presenter adds an EmptyItem only to an otherwise empty result list.
            @Override
            public int getSpanSize(int position) {
                // The "not found" item and each recent search take the whole row.
                return presenter.getList().get(0) instanceof EmptyItem
                        || presenter.getList().get(position) instanceof RecentSearchItem ? columns : 1;
            }
        });
        // Every change, including setText from setSearchText or from the close button, reaches the
        // presenter, which cancels any pending search before it acts on the new text.
        search.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.onSearchTextChanged(s.toString());
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void afterTextChanged(Editable s) {
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        // Any index other than 0 makes the listener clear the field.
        searchClose.setOnClickListener(new SearchPageClickListener(this, 1));
        return view;
    }

    @Override
    public void itemsChanged(@NonNull List<BaseItem> items) {
        // Replaces the adapter's whole list with the items the presenter built.
        universalAdapter.replaceList(items);
    }

    @Override
    public void handleSearchVisibility(boolean showSearchBack) {
    }

    @Override
    public void setEmptySearchVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hint takes no space while it is hidden.
        emptySearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBottomSheet(@NonNull Track track) {
        TracksBottomSheetHelper.showBottomSheet(track, getActivity());
    }

    @Override
    public void showBottomSheet(@NonNull PodcastTrack track) {
        TracksBottomSheetHelper.showBottomSheet(track, getActivity());
    }

    @Override
    public void openPodcastFragment(@NonNull Podcast podcast) {
        pushFragment(PodcastFragment.newInstance(podcast));
    }

    @Override
    public void setSearchText(@NonNull String text) {
        // setText fires onTextChanged, so a recent search tapped in the list is searched for at
        // once; the selection at text.length() puts the cursor after the last character.
        search.setText(text);
        search.setSelection(text.length());
    }

    /**
     * Static so SearchPageClickListener can call it with the fragment it holds.
     */
    public static void onSearchBackClick(SearchPageFragment searchPageFragment, View view) {
        // The presenter keeps the text as a recent search.
        searchPageFragment.searchBackClicked(searchPageFragment.search.getText().toString());
        // Leaves the screen only after the text has been handed to the presenter.
        searchPageFragment.activityOnBackPressed();
    }

    public static void onSearchCloseClick(SearchPageFragment searchPageFragment, View view) {
        searchPageFragment.searchCloseClicked(searchPageFragment.search.getText().toString());
        // Clearing the text fires onTextChanged with "", which lists the recent searches (or,
        // with none, starts a search for the empty query).
        searchPageFragment.search.setText("");
    }
}
