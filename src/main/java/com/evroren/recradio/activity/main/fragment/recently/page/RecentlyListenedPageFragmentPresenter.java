/*
 * Builds the recently listened list and handles its play, favorite and search actions. The
 * constructor subscribes to the store's LiveData, and each emission goes to loadTracks, which asks
 * the server which tracks to hide, stores the rest in tracks and calls
 * recentlyListenedTracksChanged. That method also runs on every search toggle and filter change;
 * it turns tracks plus the current filter into list items and sends them to the view as
 * DispatchViewAction index 2. Item lists, the authorization error and menus reach the view through
 * executeBounded with a DispatchViewAction, and some of its static targets are defined here.
 */
package com.evroren.recradio.activity.main.fragment.recently.page;

import app.podcast.ThrowableConsumer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.edit_profile.NavigationViewAction;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitTracksDataSource;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackViewModel;
import com.evroren.recradio.extensions.TrackCheckShowExtensionsKt;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.EmptySearchItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.util.RecordTextUtils;
import com.evroren.recradio2.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentlyListenedPageFragmentPresenter extends RecentlyListenedPageFragmentContract.Presenter {

    public static void showTrackMenu(TrackItem trackItem, RecentlyListenedPageFragmentContract.View view) {
        view.showBottomSheet(trackItem);
    }

    public static void showAuthorizeError(RecentlyListenedPageFragmentPresenter presenter, RecentlyListenedPageFragmentContract.View view) {
        String description = App.getContext().getString(R.string.authorise_description);
        String actionName = App.getContext().getString(R.string.authorise_action);
        // The error's button click posts NavigationViewAction(10) through the same presenter.
        presenter.showError(description, actionName, (View.OnClickListener) v -> presenter.executeBounded(new NavigationViewAction(10)));
    }

    public static void sendItemsChanged(ArrayList items, RecentlyListenedPageFragmentContract.View view) {
        view.itemsChanged(items);
    }

    /**
     * A null or whitespace-only filter counts as no filter, as decided by
     * RecordTextUtils.isEmptyTrimmed.
     */
    @Nullable
    private String filter = null;
    /**
     * Holds the server-filtered tracks; loadTracks replaces it as a whole and
     * recentlyListenedTracksChanged reads it.
     */
    @NonNull
    List<? extends BaseTrackPlaylistUnit> tracks = new ArrayList<>();
    private boolean updateAfterRemove;
    /**
     * Only the latest server check is kept here; loadTracks disposes the earlier one before
     * starting another.
     */
    @Nullable
    private Disposable loadDisposable;

    public RecentlyListenedPageFragmentPresenter(@NonNull Fragment fragment) {
        // ViewModelProviders.of(fragment) scopes the view model to this fragment.
        RecentlyListenedTrackViewModel viewModel = ViewModelProviders.of(fragment).get(RecentlyListenedTrackViewModel.class);
        // The fragment is the lifecycle owner, so emissions arrive only while it is active. A null
        // list becomes an empty one, so loadTracks and the empty-state text still run.
        viewModel.get().observe(fragment, tracks ->
                loadTracks(tracks == null ? new ArrayList<>() : tracks)
        );
    }

    private boolean isSearchEmpty() {
        return RecordTextUtils.isEmptyTrimmed(filter);
    }

    private void loadTracks(List<? extends BaseTrackPlaylistUnit> tracks) {
        // Every store update starts a server check and drops the previous one. The result replaces
        // tracks as a whole on the main thread. On error, ThrowableConsumer handles it and the
        // previous list stays shown.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        loadDisposable =
                RetrofitTracksDataSource.Companion.getInstance()
                        .tracksToHide(TrackCheckShowExtensionsKt.mapToIds(tracks))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(response -> TrackCheckShowExtensionsKt.exclude(tracks, response.getResult()))
                        .subscribe(playlistTracks -> {
                            this.tracks = playlistTracks;
                            recentlyListenedTracksChanged();
                        }, new ThrowableConsumer(3));
        // The subscription is also kept in the inherited compositeDisposable, alongside the other
        // subscriptions.
        compositeDisposable.add(loadDisposable);
    }

    @Override
    public void inSearchChanged() {
        // The base class updates the search state first, so isInSearch() reflects the new state
        // when the list is rebuilt.
        super.inSearchChanged();
        recentlyListenedTracksChanged();
    }

    @Override
    public void onSearchTextChanged(@Nullable String text) {
        filter = text;
        filterChanged();
    }

    private void filterChanged() {
        recentlyListenedTracksChanged();
    }

    private void recentlyListenedTracksChanged() {
        ArrayList items = new ArrayList<>();
        // Entering search with nothing typed shows only a prompt instead of every track; for
        // example, a filter of "  " counts as empty.
        if (isInSearch() && isSearchEmpty()) {
            items.add(
                    new EmptySearchItem(
                            App.getContext().getString(R.string.search_recently_listened)
                    )
            );
        } else {
            final List<BaseTrackPlaylistUnit> filterResults = filterTracks(tracks);
            for (BaseTrackPlaylistUnit track : filterResults) {
                // Each row gets a fresh tap listener and a callback that sends the row through
                // DispatchViewAction index 3 to open the track menu.
                items.add(
                        new TrackItem(
                                track,
                                new RecentlyListenedPageFragmentPresenter$1(this),
                                item -> executeBounded(new DispatchViewAction(item, 3))
                        )
                );
            }
            // The order of these checks matters. With no tracks at all, filterResults is also
            // empty, so only the no-recently-listened text shows. The not_found text appears only
            // when tracks exist but none match.
            if (tracks.isEmpty()) {
                String emptyText = App.getContext().getString(R.string.no_recently_listened);
                items.add(new EmptyItem(emptyText));
            } else if (filterResults.isEmpty()) {
                String emptyText = App.getContext().getString(R.string.not_found);
                items.add(new EmptyItem(emptyText));
            }
        }
        executeBounded(new DispatchViewAction(items, 2));
    }

    @NonNull
    private List<BaseTrackPlaylistUnit> filterTracks(@NonNull List<? extends BaseTrackPlaylistUnit> tracks) {
        List<BaseTrackPlaylistUnit> result = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        boolean filterIsEmpty = RecordTextUtils.isEmptyTrimmed(filter);
        for (BaseTrackPlaylistUnit track : tracks) {
            if (!ids.contains(track.getId())) {
                if (!filterIsEmpty) {
                    String title = track.getTitle();
                    String subtitle = track.getSubtitle();
                    // A track is skipped only if neither its title nor its subtitle contains the
                    // filter, ignoring case. For example, the filter "rock" keeps the title "Rock
                    // Song" and drops a track with a null title and the subtitle "Jazz".
                    if ((title == null || !title.toLowerCase().contains(filter.toLowerCase()))
                            && (subtitle == null || !subtitle.toLowerCase().contains(filter.toLowerCase()))) {
                        continue;
                    }
                }
                // Ids are recorded only while a filter is set, so repeated ids are dropped from
                // filtered results while an unfiltered list keeps every entry.
                if (!filterIsEmpty) {
                    ids.add(track.getId());
                }
                result.add(track);
            }
        }
        return result;
    }

    @Override
    public void onPlayButtonClicked(@NonNull BaseTrackPlaylistUnit track) {
        // Works as a toggle: it pauses if this exact track is playing, and otherwise starts it
        // with itself as the only queue entry.
        if (PlayHelper.getInstance().isPlaying(track)) {
            PlayHelper.getInstance().pause();
        } else {
            PlayHelper.getInstance().play(track, Collections.singletonList(track));
        }
    }

    @Override
    public void onFavoriteClick(@NonNull BaseTrackPlaylistUnit item) {
        // Tracks that cannot be favorited are ignored without any message.
        if (item instanceof IFavoritablePlaylistUnit) {
            if (!SessionService.isAuthorized()) {
                // Users who are not signed in get the authorization error through index 1 instead
                // of a favorite change.
                executeBounded(new DispatchViewAction(this, 1));
            } else {
                IFavoritablePlaylistUnit favoritable = (IFavoritablePlaylistUnit) item;
                if (favoritable.isFavorite()) {
                    // Removing a favorite shows no message; only adding one shows the item's add
                    // text.
                    favoritable.setFavoriteWithMetrica(favoritable, false);
                } else {
                    favoritable.setFavoriteWithMetrica(favoritable, true);
                    showCustomMessage(favoritable.getAddText(App.getContext()));
                }
            }
        }
    }
}
