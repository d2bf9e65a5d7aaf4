/*
 * Builds the item list for a favorites page and handles play, remove and search actions from the
 * view. The constructor picks the track or podcast view model by favoriteType and observes its
 * data with the fragment as lifecycle owner; every update stores the tracks and rebuilds the items
 * through favoriteTracksChanged, which also runs when search mode or search text changes. Rebuilt
 * lists reach the view as a FavoritesPageAction of type 0 via executeBounded. Removing a favorite
 * toggles its flag, and when it was the last track a flag makes the next data update skip its
 * rebuild.
 */
package com.evroren.recradio.activity.main.fragment.favorites.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.history.fragment.ViewActionDispatcher;
import com.evroren.recradio.activity.main.fragment.edit_profile.MultiViewAction;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerInfoSheetDialog;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackViewModel;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.EmptySearchItem;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.util.RecordTextUtils;
import com.evroren.recradio2.R;

import app.callbacks.MultiCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoritesPageFragmentPresenter extends FavoritesPageFragmentContract.Presenter {
    /**
     * Latest list from the view model; a null update is stored as an empty list, so it is never
     * null.
     */
    @NonNull
    List<? extends BaseTrackPlaylistUnit> tracks = new ArrayList<>();

    /**
     * Null or blank means no filtering.
     */
    @Nullable
    private String filter = null;

    private final Fragment fragment;
    private final int favoriteType;
    /**
     * Set only when a removal leaves no tracks, and cleared by the next data update.
     */
    private boolean updateAfterRemove;
    /**
     * ViewModelProviders.of(fragment) scopes the view model to the fragment; observer code 0 feeds
     * updateFavoriteTracks and code 1 feeds updatePodcastTracks.
     */
    public FavoritesPageFragmentPresenter(@NonNull Fragment fragment, int favoriteType) {
        this.favoriteType = favoriteType;
        this.fragment = fragment;
        if (favoriteType == FavoritesPageFragment.FAVORITE_TRACKS) {
            FavoriteTrackViewModel vm = ViewModelProviders.of(fragment).get(FavoriteTrackViewModel.class);
            vm.get().observe(fragment, new PresenterObserver(this, 0));
        } else {
            FavoritePodcastTrackViewModel vm = ViewModelProviders.of(fragment).get(FavoritePodcastTrackViewModel.class);
            vm.get().observe(fragment, new PresenterObserver(this, 1));
        }
    }

    /**
     * The static methods below are bridges that let helper classes such as PresenterObserver and
     * FavoritesPageAction reach private members.
     */
    public static void onFavoriteTracksLoaded(FavoritesPageFragmentPresenter presenter, List list) {
        presenter.updateFavoriteTracks(list);
    }

    public static void onPodcastTracksLoaded(FavoritesPageFragmentPresenter presenter, List list) {
        presenter.updatePodcastTracks(list);
    }

    public static void onTrackMenuClicked(FavoritesPageFragmentPresenter presenter, List list, TrackItem item) {
        presenter.requestTrackMenu(list, item);
    }

    public static void openTrackMenu(TrackItem item, List list, FavoritesPageFragmentContract.View view) {
        showTrackMenu(item, list, view);
    }

    public static void showTrackInfo(FavoritesPageFragmentPresenter presenter, PodcastTrack track) {
        presenter.openTrackInfo(track);
    }

    public static void notifyItemsChanged(ArrayList list, FavoritesPageFragmentContract.View view) {
        dispatchItemsChanged(list, view);
    }

    public static void notifyItemRemoved(TrackItem item, FavoritesPageFragmentContract.View view) {
        dispatchItemRemoved(item, view);
    }

    private void updateFavoriteTracks(List<? extends BaseTrackPlaylistUnit> tracks) {
        // A null update becomes an empty list so later size and isEmpty checks hold.
        this.tracks = tracks != null ? tracks : new ArrayList<>();
        // the refresh caused by removing the last track is skipped once
        if (updateAfterRemove) {
            updateAfterRemove = false;
        } else {
            favoriteTracksChanged();
        }
    }

    /**
     * Same handling as updateFavoriteTracks, including the one-time skip after the last track is
     * removed.
     */
    private void updatePodcastTracks(List<? extends BaseTrackPlaylistUnit> tracks) {
        this.tracks = tracks != null ? tracks : new ArrayList<>();
        if (updateAfterRemove) {
            updateAfterRemove = false;
        } else {
            favoriteTracksChanged();
        }
    }

    private void requestTrackMenu(List list, TrackItem item) {
        // Wraps the item and list in an action with code 1 and runs it through executeBounded.
        executeBounded(new MultiViewAction(1, item, list));
    }

    private static void showTrackMenu(TrackItem item, List list, FavoritesPageFragmentContract.View view) {
        view.showBottomSheet(item, list);
    }

    private void openTrackInfo(BaseTrackPlaylistUnit unit) {
        // The info sheet is shown with the fragment's child fragment manager.
        new TracksPlayerInfoSheetDialog(unit).show(fragment.getChildFragmentManager(), "TrackPlayerInfoSheetDialog");
    }

    private static void dispatchItemsChanged(List list, FavoritesPageFragmentContract.View view) {
        view.itemsChanged(list);
    }

    private static void dispatchItemRemoved(TrackItem item, FavoritesPageFragmentContract.View view) {
        view.itemRemoved(item);
    }

    private void favoriteTracksChanged() {
        final ArrayList items = new ArrayList<>();
        // In search mode with blank text, only a search hint item is shown and no tracks are
        // listed.
        if (isInSearch() && isSearchEmpty()) {
            @StringRes int tracksEmptyResId = favoriteType == FavoritesPageFragment.FAVORITE_TRACKS ? R.string.favorites_search_tracks : R.string.favorites_search_podcasts;
            items.add(new EmptySearchItem(App.getContext().getString(tracksEmptyResId)));
        } else {

            final List<BaseTrackPlaylistUnit> filteredTracks = filterTracks(tracks);

            // Walks backwards, so the last stored track comes first: tracks [A, B, C] give items
            // C, B, A.
            for (int i = filteredTracks.size() - 1; i >= 0; i--) {
                final BaseTrackPlaylistUnit track = filteredTracks.get(i);

                items.add(new TrackItem(track,
                        new BasePlaylistUnitItem.Listener() {
                            @Override
                            public void click(@NonNull BasePlaylistUnitItem item) {
                                // Podcast favorites queue the whole filtered list, and other
                                // tracks play alone.
                                if (item.getData() instanceof FavoritePodcastTrack) {
                                    PlayHelper.getInstance().play(item.getData(), filteredTracks);
                                } else  {
                                    PlayHelper.getInstance().play(item.getData(), Collections.singletonList(item.getData()));
                                }
                            }
                            @Override
                            public void longClick(@NonNull BasePlaylistUnitItem item) {
                            }
                        },
                        new MultiCallback(15, this, filteredTracks),
                        track instanceof PodcastTrack ? new MultiCallback(16, this, (PodcastTrack) track) : null));
            }
            // An empty stored list gets the empty message for the page type, while tracks that
            // exist but all fail the filter get the not-found item.
            if (tracks.isEmpty()) {
                items.add(favoriteType == FavoritesPageFragment.FAVORITE_TRACKS ? new EmptyItem(App.getContext().getString(R.string.no_favorite_tracks)) : new EmptyItem(App.getContext().getString(R.string.no_favorite_podcast_tracks)));
            } else {
                // если всё же в поиске ничего не нашлось
                if (filteredTracks.isEmpty()) {
                    items.add(new EmptyItem(App.getContext().getString(R.string.not_found)));
                }
            }
        }
        // Sends the rebuilt list to the view as a FavoritesPageAction of type 0.
        executeBounded(new FavoritesPageAction(items, 0));
    }

    @Override
    public void onPlayButtonClicked(@NonNull BaseTrackPlaylistUnit trackPlaylistUnit, @NonNull List<BaseTrackPlaylistUnit> tracks) {
        // Toggles playback: a unit that is already playing is paused, and otherwise play starts it
        // with the given queue.
        if (PlayHelper.getInstance().isPlaying(trackPlaylistUnit)) {
            PlayHelper.getInstance().pause();
        } else {
            PlayHelper.getInstance().play(trackPlaylistUnit, tracks);
        }
    }

    @Override
    public void onRemoveFromFavoriteClick(@NonNull TrackItem trackItem) {
        final BaseTrackPlaylistUnit track = trackItem.getData();
        if (track instanceof IFavoritablePlaylistUnit) {
            // Checks the unfiltered stored list, so the flag is set only when exactly one favorite
            // exists, even if a filter is active.
            final boolean isCollapsing = tracks.size() == 1;
            if (isCollapsing) {
                updateAfterRemove = true;
            }
            final IFavoritablePlaylistUnit favoritablePlaylistUnit = (IFavoritablePlaylistUnit) track;
            // Inverts the flag, so a favorite on this page becomes non-favorite.
            favoritablePlaylistUnit.setFavorite(!favoritablePlaylistUnit.isFavorite());
            // Hands the item to the view through ViewActionDispatcher with code 7.
            executeBounded(new ViewActionDispatcher(trackItem, 7));
        }
    }

    @NonNull
    private List<BaseTrackPlaylistUnit> filterTracks(@NonNull List<? extends BaseTrackPlaylistUnit> tracks) {
        final ArrayList<BaseTrackPlaylistUnit> filteredTracks = new ArrayList<>();
        for (BaseTrackPlaylistUnit track : tracks) {
            final boolean add;
            if (RecordTextUtils.isEmptyTrimmed(filter)) {
                add = true;
            } else {
                final String trackName = track.getTitle();
                final String trackAlbum = track.getSubtitle();
                add = (trackName != null && trackName.toLowerCase().contains(filter.toLowerCase()))
                        || (trackAlbum != null && trackAlbum.toLowerCase().contains(filter.toLowerCase()));
            }
            if (add) {
                filteredTracks.add(track);
            }
        }
        return filteredTracks;
    }

    @Override
    public void inSearchChanged() {
        super.inSearchChanged();
        favoriteTracksChanged();
    }

    @Override
    public void onSearchTextChanged(@Nullable String newText) {
        // The filter is stored before the rebuild because filterTracks and isSearchEmpty read it.
        this.filter = newText;
        filterChanged();
    }

    private void filterChanged() {
        favoriteTracksChanged();
    }

    private boolean isSearchEmpty() {
        return RecordTextUtils.isEmptyTrimmed(filter);
    }
}
