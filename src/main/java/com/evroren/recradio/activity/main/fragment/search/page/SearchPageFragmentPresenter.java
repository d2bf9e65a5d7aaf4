/*
 * Drives the search screen: each text change cancels the running request, turns the text to title
 * case and then either lists the recent searches, when the field is empty and some exist, or asks
 * the remote search source for results. Responses become station, podcast or track items according
 * to itemLoad and reach the view as SearchPageViewAction objects run through executeBounded.
 * Recent searches come from a view model observed for the fragment's lifetime, and the back and
 * close buttons add to them. searchDisposable is the one shared handle that lets a newer keystroke
 * or onDestroyView drop a pending response.
 */
package com.evroren.recradio.activity.main.fragment.search.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.callbacks.MultiCallback;
import app.podcast.ThrowableConsumer;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.edit_profile.NavigationViewAction;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.recent.RecentSearch;
import com.evroren.recradio.data.model.search.SearchResponse;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitSearchDataSource;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recent.RecentSearchViewModel;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.RecentSearchItem;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.station.StationItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.item.BaseItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SearchPageFragmentPresenter extends SearchPageFragmentContract.Presenter {

    /**
     * Milliseconds added before a response is delivered. The request itself starts at once, and a
     * newer keystroke disposes the subscription, so a result still waiting out this delay is
     * dropped.
     */
    private static final int SEARCH_DELAY = 300;

    /**
     * Handle on the request in flight; null when none is pending or after cancelSearch.
     */
    @Nullable
    Disposable searchDisposable;
    private final RecentSearchViewModel recentSearchViewModel;
    /**
     * Chooses the result kind: 0 or 2 lists stations, 1 podcasts and 3 tracks; any other value
     * leaves the list empty, so only the not-found item shows.
     */
    private final int itemLoad;
    /** The searches kept in Room, newest first, and the text searched for now. */
    private List<RecentSearch> recentSearches = new ArrayList<>();
    private String query = "";

    public SearchPageFragmentPresenter(@NonNull Fragment fragment, Integer loadItems) {
        itemLoad = loadItems;
        recentSearchViewModel = ViewModelProviders.of(fragment).get(RecentSearchViewModel.class);
        recentSearchViewModel.get().observe(fragment, new RecentSearchObserver(this, 0));
    }

    @Override
    public void bindViewAfterTransaction(boolean isTransaction) {
        super.bindViewAfterTransaction(isTransaction);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelSearch();
    }

    @Override
    public void onSearchTextChanged(@Nullable String search) {
        // Cancelled first so a response to older text cannot replace what the new text shows.
        cancelSearch();
        if (search == null) {
            search = "";
        } else {
            // Example: "rock  MUSIC" becomes "rock  music", then "Rock  Music " from toTitleCase;
            // the trim below drops the trailing space.
            search = toTitleCase(search.toLowerCase(Locale.ROOT));
        }
        query = search.trim();
        // With no text the recent searches are listed, when there are any.
        if (query.isEmpty() && !recentSearches.isEmpty()) {
            showRecentSearches();
            return;
        }
        // Passes the untrimmed text; search() trims it itself.
        search(search);
    }

    /**
     * A null list counts as empty. The list is shown only while the query is empty, so new data
     * never replaces results the user is typing toward.
     */
    public static void onRecentSearchesChanged(SearchPageFragmentPresenter presenter, List list) {
        if (list == null) {
            list = new ArrayList();
        }
        presenter.recentSearches = list;
        if (presenter.query.isEmpty() && !list.isEmpty()) {
            presenter.showRecentSearches();
        }
    }

    /** Lists the recent searches in place of the hint; a tap puts one in the field again. */
    private void showRecentSearches() {
        // Cancelled so a late search response cannot overwrite the recent list.
        cancelSearch();
        ArrayList<BaseItem> items = new ArrayList<>();
        for (RecentSearch recentSearch : recentSearches) {
            items.add(new RecentSearchItem(recentSearch.getText(),
                    item -> executeBounded(view -> view.setSearchText(item.getData()))));
        }
        // Sent before the items, in the same order processSearchResponse uses.
        executeBounded(new NavigationViewAction(28));
        executeBounded(new SearchPageViewAction(items, 1));
    }

    @Override
    public void searchBackClicked(@Nullable String search) {
        super.searchBackClicked(search);
        // Saved after the base handling, with the field text as it stood when the button was
        // pressed.
        processRecentSearch(search);
    }

    @Override
    public void searchCloseClicked(@Nullable String search) {
        super.searchCloseClicked(search);
        processRecentSearch(search);
    }

    public static void showBottomSheet(Track track, SearchPageFragmentContract.View view) {
        view.showBottomSheet(track);
    }

    public static void hideEmptySearch(SearchPageFragmentContract.View view) {
        view.setEmptySearchVisible(false);
    }

    public static void onTrackMoreClick(SearchPageFragmentPresenter searchPageFragmentPresenter, Track track, TrackItem trackItem) {
        searchPageFragmentPresenter.executeBounded(new SearchPageViewAction(track, 2));
    }

    public static void showItems(ArrayList arrayList, SearchPageFragmentContract.View view) {
        view.itemsChanged(arrayList);
    }

    /**
     * Only null is skipped; any other text, an empty string included, is handed to the view
     * model's add.
     */
    private void processRecentSearch(@Nullable String search) {
        if (search != null) {
            recentSearchViewModel.add(search);
        }
    }

    private void cancelSearch() {
        // Disposing an already disposed handle is skipped, and the field is reset so the next
        // check sees no pending search.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
    }

    private void processSearchResponse(@NonNull SearchResponse searchResponse) {
        List<BaseItem> listItems = new ArrayList<>();

        if (itemLoad == 0 || itemLoad == 2) {
            List<Station> stations = searchResponse.getResult().getStations();
            if (stations.size() > 0) {
                for (Station station : stations) {
                    // A tap plays this station with the full station list of the same response.
                    listItems.add(new StationItem(station, new BasePlaylistUnitItem.Listener() {

                        @Override
                        public void click(@NonNull BasePlaylistUnitItem item) {
                            PlayHelper.getInstance().play(item.getData(), searchResponse.getResult().getStations());
                        }

                        @Override
                        public void longClick(@NonNull BasePlaylistUnitItem item) {

                        }
                    }));
                }
            }
        } else if (itemLoad == 1) {
            List<Podcast> podcasts = searchResponse.getResult().getPodcasts();
            if (podcasts.size() > 0) {
                for (Podcast podcast : podcasts) {
                    listItems.add(new PodcastItem(podcast, new PodcastItemListener(this)));
                }
            }
        } else if (itemLoad == 3) {
            List<Track> tracks = searchResponse.getResult().getTracks();
            if (tracks.size() > 0) {
                for (Track track : tracks) {
                    listItems.add(new TrackItem((BaseTrackPlaylistUnit) track, new BasePlaylistUnitItem.Listener() {
                        @Override
                        public void click(@NonNull BasePlaylistUnitItem baseUnitItem) {
                            PlayHelper.getInstance().play(baseUnitItem.getData(), searchResponse.getResult().getTracks());
                        }

                        @Override
                        public void longClick(@NonNull BasePlaylistUnitItem baseUnitItem) {
                        }
                    }, (TrackItem.MoreListener) new MultiCallback(17, this, track)));

                }
            }
        }

        executeBounded(new NavigationViewAction(28));
        // An empty result still gets one row, the not-found EmptyItem, which the fragment's span
        // lookup stretches across the grid.
        if (listItems.size() == 0) {
            listItems.add(new EmptyItem(App.getContext().getString(R.string.not_found)));
        }

        executeBounded(new SearchPageViewAction(listItems, 1));
    }

    private void search(@NonNull String searchQuery) {
        searchQuery = searchQuery.trim();
        // The request runs on the io scheduler, and results and errors arrive on the main thread,
        // where the view can be touched; errors go to ThrowableConsumer instead of
        // processSearchResponse.
        searchDisposable = RetrofitSearchDataSource.getInstance().search(searchQuery)
                .delay(SEARCH_DELAY, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processSearchResponse, new ThrowableConsumer(3));
    }

    /**
     * Capitalises each space-separated word and follows it with one space. Example: "hello  world"
     * splits into "hello", "" and "world", giving "Hello  World ". Leading spaces survive as empty
     * words, but String.split drops trailing empty strings, so trailing spaces collapse to the one
     * added after the last word.
     */
    private String toTitleCase(String inputString) {
        int length = inputString.length();
        if (length == 0) {
            return "";
        }
        String[] split = inputString.split(" ");
        StringBuffer stringBuffer = new StringBuffer();
        for (String str : split) {
            // Leading or repeated spaces give empty words.
            if (str.isEmpty()) {
                stringBuffer.append(" ");
                continue;
            }
            stringBuffer.append(Character.toUpperCase(str.charAt(0)));
            stringBuffer.append(str.substring(1));
            stringBuffer.append(" ");
        }
        return stringBuffer.toString();
    }
}
