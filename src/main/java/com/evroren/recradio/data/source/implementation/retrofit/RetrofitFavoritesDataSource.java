/*
 * Turns favourite changes into FavoritesApi calls, naming the kind with one of four path strings
 * and passing a list of ids. Each single-id method wraps its id with Collections.singletonList and
 * calls the list method. Both forms therefore reach the server through the same add or remove
 * request. Every method returns the Retrofit Single unchanged.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import androidx.annotation.NonNull;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.favorites.SyncFavoritesResponse;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.FavoritesApi;
import com.evroren.recradio.util.PrefsHelper;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/**
 * The signed-in user's favourites on the server: add and remove by one id or a list of ids for
 * each kind, and the pull of what changed since the last sync date.
 */
public class RetrofitFavoritesDataSource {

    /**
     * These kind strings are passed to add and remove; each add/remove pair of methods uses
     * exactly one of them.
     */
    private static final String STATIONS = "stations";
    private static final String TRACKS = "tracks";
    private static final String PODCASTS = "podcasts";
    private static final String PODCAST_TRACKS = "podcast_tracks";

    public static RetrofitFavoritesDataSource getInstance() {
        return RetrofitFavoritesDataSource.INSTANCE_HOLDER.INSTANCE;
    }

    /**
     * Fetches the service from ApiClient on each use instead of holding it in a field.
     */
    @NonNull
    private static FavoritesApi api() {
        return ApiClient.getService(FavoritesApi.class);
    }

    /**
     * Sends the sync date FavoritesHelper stored last, or none before the first pull.
     */
    @NonNull
    public Single<SyncFavoritesResponse> sync() {
        // The date is read when sync() is called, not when the Single is subscribed. A Single
        // built before a new date is stored still carries the old one.
        return api().sync(PrefsHelper.getDateSync(App.getContext()));
    }

    @NonNull
    public Single<GeneralResponse> addStation(long id) {
        // singletonList gives an immutable one-element list. For example, addStation(42) sends
        // [42], exactly as addStations does with that list.
        return addStations(Collections.singletonList(id));
    }

    @NonNull
    public Single<GeneralResponse> addStations(@NonNull List<Long> ids) {
        // An empty list is passed on unchanged; nothing here skips the request.
        return api().add(STATIONS, ids);
    }

    @NonNull
    public Single<GeneralResponse> removeStation(long id) {
        return removeStations(Collections.singletonList(id));
    }

    @NonNull
    public Single<GeneralResponse> removeStations(@NonNull List<Long> ids) {
        return api().remove(STATIONS, ids);
    }

    @NonNull
    public Single<GeneralResponse> addTrack(long id) {
        return addTracks(Collections.singletonList(id));
    }

    @NonNull
    public Single<GeneralResponse> addTracks(@NonNull List<Long> ids) {
        return api().add(TRACKS, ids);
    }

    @NonNull
    public Single<GeneralResponse> removeTrack(long id) {
        return removeTracks(Collections.singletonList(id));
    }

    @NonNull
    public Single<GeneralResponse> removeTracks(@NonNull List<Long> ids) {
        return api().remove(TRACKS, ids);
    }

    @NonNull
    public Single<GeneralResponse> addPodcast(long id) {
        return addPodcasts(Collections.singletonList(id));
    }

    @NonNull
    public Single<GeneralResponse> addPodcasts(@NonNull List<Long> ids) {
        return api().add(PODCASTS, ids);
    }

    @NonNull
    public Single<GeneralResponse> removePodcast(long id) {
        return removePodcasts(Collections.singletonList(id));
    }

    @NonNull
    public Single<GeneralResponse> removePodcasts(@NonNull List<Long> ids) {
        return api().remove(PODCASTS, ids);
    }

    /**
     * Podcast episodes use the podcast_tracks kind, which is kept apart from whole podcasts under
     * podcasts.
     */
    @NonNull
    public Single<GeneralResponse> addPodcastTrack(long id) {
        return addPodcastTracks(Collections.singletonList(id));
    }

    @NonNull
    public Single<GeneralResponse> addPodcastTracks(@NonNull List<Long> ids) {
        return api().add(PODCAST_TRACKS, ids);
    }

    @NonNull
    public Single<GeneralResponse> removePodcastTrack(long id) {
        return removePodcastTracks(Collections.singletonList(id));
    }

    @NonNull
    public Single<GeneralResponse> removePodcastTracks(@NonNull List<Long> ids) {
        return api().remove(PODCAST_TRACKS, ids);
    }

    /**
     * Creates the single instance when the holder class is first used.
     */
    public static class INSTANCE_HOLDER {
        public static final RetrofitFavoritesDataSource INSTANCE = new RetrofitFavoritesDataSource();

        private INSTANCE_HOLDER() {
        }
    }
}
