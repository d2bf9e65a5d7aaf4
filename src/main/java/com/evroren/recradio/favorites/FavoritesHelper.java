/*
 * Keeps the user's favorite stations, tracks, podcasts and podcast tracks in the local Room
 * database in step with the server. sync first pushes every locally pending addition and removal
 * of the four kinds, then marks or deletes the pushed rows once each request succeeds, and then
 * asks the server for its own changes. processResponse writes those server changes into the local
 * tables and stores the returned sync date. Database and network work runs on the io scheduler,
 * results are handled on the main thread, and the shared syncDisposable field stops sync from
 * starting a second chain while the stored one is still live.
 */
package com.evroren.recradio.favorites;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.favorites.SyncFavoritesResponse;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitFavoritesDataSource;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteStationDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast.FavoritePodcastViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackViewModel;
import com.evroren.recradio.util.PrefsHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FavoritesHelper {

    /**
     * Holds the running sync chain; sync checks it before starting, and processResponse replaces
     * it when it issues the follow-up request.
     */
    @Nullable
    private Disposable syncDisposable;

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, and the JVM
     * runs that initialization once even under concurrent calls.
     */
    public static class INSTANCE_HOLDER {
        private static final FavoritesHelper INSTANCE = new FavoritesHelper();

        private INSTANCE_HOLDER() {
        }

        public static FavoritesHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Gives every caller the same helper, so all of them share one syncDisposable and its guard.
     */
    public static FavoritesHelper getInstance() {
        return FavoritesHelper.INSTANCE_HOLDER.getInstance();
    }

    /**
     * Clears the saved sync date and empties all four favorite tables, so local favorites start
     * from nothing.
     */
    public void removeAll() {
        PrefsHelper.saveDateSync(App.getContext(), null);
        new FavoriteStationViewModel(App.getApplication()).deleteAll();
        new FavoriteTrackViewModel(App.getApplication()).deleteAll();
        new FavoritePodcastTrackViewModel(App.getApplication()).deleteAll();
        new FavoritePodcastViewModel(App.getApplication()).deleteAll();
    }

    /**
     * Does nothing when there is no session; a call made while the stored chain is still live is
     * ignored rather than queued.
     */
    public void sync() {
        // execute only if token exists (user logged in)
        if (SessionService.isAuthorized()) {
            // execute only if no previous request
            if (syncDisposable == null || syncDisposable.isDisposed()) {
                // The eight local pushes are zipped into one pending count, and only after all of
                // them succeed does flatMap issue the server sync. If any push fails, the whole
                // chain ends in printStackTrace and no server sync is made.
                syncDisposable =
                        syncFromLocal()
                                .flatMap(FavoritesHelper::syncRemote)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        this::processResponse,
                                        Throwable::printStackTrace);
            }
        }
    }

    /**
     * Static entry point that lets code outside this class feed a sync response into the private
     * handler.
     */
    public static void processSyncResponse(FavoritesHelper helper, SyncFavoritesResponse response) {
        helper.processResponse(response);
    }

    /**
     * Applies the server's adds and removals for each kind. Each call starts its own asynchronous
     * database write, so the writes may finish in any order. When the server returns a sync date,
     * the date is stored and another sync request is made, whose reply is handled here in the same
     * way.
     */
    @SuppressLint("CheckResult")
    private void processResponse(@NonNull SyncFavoritesResponse response) {
        addStationsLocal(response.getResult().getStations().getAdd());
        removeStationsLocal(response.getResult().getStations().getRemove());
        addTracksLocal(response.getResult().getTracks().getAdd());
        removeTracksLocal(response.getResult().getTracks().getRemove());
        addPodcastTracksLocal(response.getResult().getPodcastTracks().getAdd());
        removePodcastTracksLocal(response.getResult().getPodcastTracks().getRemove());
        addPodcastsLocal(response.getResult().getPodcasts().getAdd());
        removePodcastsLocal(response.getResult().getPodcasts().getRemove());

        // A null date skips both the saved date and the follow-up request, which ends the chain.
        Long dateSync = response.getResult().getDateSync();
        if (dateSync != null) {
            PrefsHelper.saveDateSync(App.getContext(), String.valueOf(dateSync));
            syncDisposable =
                    RetrofitFavoritesDataSource.getInstance()
                            .sync()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    this::processResponse,
                                    Throwable::printStackTrace);
        }
    }

    /**
     * The query runs on the io scheduler, but blockingGet makes the calling thread wait for the
     * answer.
     */
    @SuppressLint("CheckResult")
    public boolean isStationAlreadyAdded(Long stationId) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());

        return Single.fromCallable(() -> isStationFavorite(db, stationId))
                .subscribeOn(Schedulers.io())
                .blockingGet();
    }

    /**
     * Counts the rows with this id in the favorite station table; any count above zero means the
     * station is already a favorite.
     */
    private static Boolean isStationFavorite(RadioRoomDatabase db, Long id) {
        FavoriteStationDao favoriteStationDao = db.favoriteStationDao();
        favoriteStationDao.isFavoriteAlreadyExist(id);

        return favoriteStationDao.isFavoriteAlreadyExist(id) > 0;
    }

    static void deleteStationsLocal(RadioRoomDatabase db, List<Long> ids) {
        FavoriteStationDao favoriteStationDao = db.favoriteStationDao();
        favoriteStationDao.delete(ids);
    }

    /**
     * Removes the given ids first, then inserts the new rows. Any existing row with the same id is
     * gone before the fresh one is written.
     */
    static void replaceStationsLocal(
            RadioRoomDatabase db, List<Long> toDelete, List<FavoriteStation> toAdd) {
        FavoriteStationDao favoriteStationDao = db.favoriteStationDao();
        favoriteStationDao.delete(toDelete);
        favoriteStationDao.insert(toAdd);
    }

    static void deleteTracksLocal(RadioRoomDatabase db, List<Long> ids) {
        FavoriteTrackDao favoriteTrackDao = db.favoriteTrackDao();
        favoriteTrackDao.delete(ids);
    }

    /**
     * Collects the ids from the tracks themselves, so the rows being replaced are exactly the
     * incoming ones. For example, tracks 3 and 9 delete rows 3 and 9, then insert both tracks
     * again.
     */
    static void replaceTracksLocal(RadioRoomDatabase db, List<FavoriteTrack> tracks) {
        ArrayList<Long> ids = new ArrayList<>();
        for (Track track : tracks) {
            ids.add(track.getId());
        }
        FavoriteTrackDao favoriteTrackDao = db.favoriteTrackDao();
        favoriteTrackDao.delete(ids);
        favoriteTrackDao.insert(tracks);
    }

    static void deletePodcastsLocal(RadioRoomDatabase db, List<Long> ids) {
        FavoritePodcastDao favoritePodcastDao = db.favoritePodcastDao();
        favoritePodcastDao.delete(ids);
    }

    /**
     * Same delete-then-insert order as for stations, with the podcast ids given separately from
     * the rows built from them.
     */
    static void replacePodcastsLocal(
            RadioRoomDatabase db, List<Long> toDelete, List<FavoritePodcast> toAdd) {
        FavoritePodcastDao favoritePodcastDao = db.favoritePodcastDao();
        favoritePodcastDao.delete(toDelete);
        favoritePodcastDao.insert(toAdd);
    }

    static void deletePodcastTracksLocal(RadioRoomDatabase db, List<Long> ids) {
        FavoritePodcastTrackDao favoritePodcastTrackDao = db.favoritePodcastTrackDao();
        favoritePodcastTrackDao.delete(ids);
    }

    /**
     * Derives the ids to delete from the incoming podcast tracks before inserting those same
     * tracks.
     */
    static void replacePodcastTracksLocal(
            RadioRoomDatabase db, List<FavoritePodcastTrack> tracks) {
        ArrayList<Long> ids = new ArrayList<>();
        for (FavoritePodcastTrack track : tracks) {
            ids.add(track.getId());
        }
        FavoritePodcastTrackDao favoritePodcastTrackDao = db.favoritePodcastTrackDao();
        favoritePodcastTrackDao.delete(ids);
        favoritePodcastTrackDao.insert(tracks);
    }

    //add stations
    private static void emptyAddStationsAction() {
    }

    /**
     * Reads the stations waiting to be added and pushes them to the server through the static
     * one-argument overload. It emits the pushed ids as an Observable so syncFromLocal can zip
     * them.
     */
    private Observable<List<Long>> addStations() {
        return new FavoriteStationViewModel(App.getApplication())
                .getAdd()
                .flatMap(FavoritesHelper::addStations)
                .toObservable();
    }

    /**
     * An empty list does nothing. For ids [5, 7] it builds FavoriteStation(5) and
     * FavoriteStation(7) and replaces those rows on the io scheduler.
     */
    @SuppressLint("CheckResult")
    public void addStationsLocal(@NonNull List<Long> ids) {
        if (ids.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            ArrayList<FavoriteStation> stations = new ArrayList<>();
            for (Long id : ids) {
                stations.add(new FavoriteStation(id.longValue()));
            }
            // The same ids list serves as both the delete set and the source of the new rows, so
            // each id gets exactly one fresh row per entry. Errors are only printed.
            Completable.fromAction(() -> replaceStationsLocal(db, ids, stations))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            FavoritesHelper::emptyAddStationsAction,
                            Throwable::printStackTrace);
        }
    }

    // add tracks
    private static void emptyAddTracksAction() {
    }

    /**
     * Pending track additions go to the server, and the pushed ids are emitted for the zip in
     * syncFromLocal.
     */
    private Observable<List<Long>> addTracks() {
        return new FavoriteTrackViewModel(App.getApplication())
                .getAdd()
                .flatMap(FavoritesHelper::addTracks)
                .toObservable();
    }

    /**
     * An empty list skips the write; otherwise the incoming tracks replace any rows with the same
     * ids, off the main thread.
     */
    @SuppressLint("CheckResult")
    private void addTracksLocal(@NonNull List<FavoriteTrack> tracks) {
        if (tracks.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable.fromAction(() -> replaceTracksLocal(db, tracks))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            FavoritesHelper::emptyAddTracksAction,
                            Throwable::printStackTrace);
        }
    }

    // add podcasts
    private static void emptyAddPodcastsAction() {
    }

    /**
     * Pending podcast additions are pushed to the server; the resulting ids become one of the
     * eight zipped sources.
     */
    private Observable<List<Long>> addPodcasts() {
        return new FavoritePodcastViewModel(App.getApplication())
                .getAdd()
                .flatMap(FavoritesHelper::addPodcasts)
                .toObservable();
    }

    /**
     * Turns each server id into a FavoritePodcast row and replaces the matching rows on the io
     * scheduler; an empty list does nothing.
     */
    @SuppressLint("CheckResult")
    private void addPodcastsLocal(@NonNull List<Long> ids) {
        if (ids.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            ArrayList<FavoritePodcast> podcasts = new ArrayList<>();
            for (Long id : ids) {
                podcasts.add(new FavoritePodcast(id.longValue()));
            }
            Completable.fromAction(() -> replacePodcastsLocal(db, ids, podcasts))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            FavoritesHelper::emptyAddPodcastsAction,
                            Throwable::printStackTrace);
        }
    }

    // add podcast tracks
    private static void emptyAddPodcastTracksAction() {
    }

    /**
     * Pending podcast-track additions are pushed, and the pushed ids are emitted for the zip.
     */
    private Observable<List<Long>> addPodcastTracks() {
        return new FavoritePodcastTrackViewModel(App.getApplication())
                .getAdd()
                .flatMap(FavoritesHelper::addPodcastTracks)
                .toObservable();
    }

    /**
     * Replaces the rows of the incoming podcast tracks off the main thread, skipping an empty
     * list.
     */
    @SuppressLint("CheckResult")
    private void addPodcastTracksLocal(@NonNull List<FavoritePodcastTrack> tracks) {
        if (tracks.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable.fromAction(() -> replacePodcastTracksLocal(db, tracks))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            FavoritesHelper::emptyAddPodcastTracksAction,
                            Throwable::printStackTrace);
        }
    }

    // remove stations
    private static void emptyRemoveStationsAction() {
    }

    /**
     * Reads the stations flagged for removal and sends them to the server; the local rows are
     * deleted only after that request succeeds.
     */
    private Observable<List<Long>> removeStations() {
        return new FavoriteStationViewModel(App.getApplication())
                .getRemove()
                .flatMap(FavoritesHelper::removeStations)
                .toObservable();
    }

    /**
     * Deletes stations the server reports as removed. An empty list starts no database work.
     */
    @SuppressLint("CheckResult")
    public void removeStationsLocal(@NonNull List<Long> ids) {
        if (ids.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable.fromAction(() -> deleteStationsLocal(db, ids))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            FavoritesHelper::emptyRemoveStationsAction,
                            Throwable::printStackTrace);
        }
    }

    // remove tracks
    private static void emptyRemoveTracksAction() {
    }

    /**
     * Track removals go to the server first; the local rows are deleted in the map step after the
     * server responds.
     */
    private Observable<List<Long>> removeTracks() {
        return new FavoriteTrackViewModel(App.getApplication())
                .getRemove()
                .flatMap(FavoritesHelper::removeTracks)
                .toObservable();
    }

    /**
     * Deletes tracks removed on the server, on the io scheduler, skipping an empty list.
     */
    @SuppressLint("CheckResult")
    private void removeTracksLocal(@NonNull List<Long> ids) {
        if (ids.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable.fromAction(() -> deleteTracksLocal(db, ids))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            FavoritesHelper::emptyRemoveTracksAction,
                            Throwable::printStackTrace);
        }
    }

    // remove podcasts
    private static void emptyRemovePodcastsAction() {
    }

    /**
     * Podcast removals are sent to the server before the matching local rows are deleted.
     */
    private Observable<List<Long>> removePodcasts() {
        return new FavoritePodcastViewModel(App.getApplication())
                .getRemove()
                .flatMap(FavoritesHelper::removePodcasts)
                .toObservable();
    }

    /**
     * Deletes podcasts the server reports as removed, skipping an empty list.
     */
    @SuppressLint("CheckResult")
    private void removePodcastsLocal(@NonNull List<Long> ids) {
        if (ids.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable.fromAction(() -> deletePodcastsLocal(db, ids))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            FavoritesHelper::emptyRemovePodcastsAction,
                            Throwable::printStackTrace);
        }
    }

    // remove podcast tracks
    private static void emptyRemovePodcastTracksAction() {
    }

    /**
     * Podcast-track removals are sent to the server; the local delete follows the response.
     */
    private Observable<List<Long>> removePodcastTracks() {
        return new FavoritePodcastTrackViewModel(App.getApplication())
                .getRemove()
                .flatMap(FavoritesHelper::removePodcastTracks)
                .toObservable();
    }

    /**
     * Deletes podcast tracks removed on the server, skipping an empty list.
     */
    @SuppressLint("CheckResult")
    private void removePodcastTracksLocal(@NonNull List<Long> ids) {
        if (ids.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable.fromAction(() -> deletePodcastTracksLocal(db, ids))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            FavoritesHelper::emptyRemovePodcastTracksAction,
                            Throwable::printStackTrace);
        }
    }

    /**
     * zip waits for one list from each of the eight sources. It emits a single total once they
     * have all emitted, and fails as soon as any one of them fails.
     */
    private Observable<Integer> syncFromLocal() {
        return Observable.zip(
                addStations(),
                removeStations(),
                addTracks(),
                removeTracks(),
                addPodcastTracks(),
                removePodcastTracks(),
                addPodcasts(),
                removePodcasts(),
                FavoritesHelper::countPendingChanges);
    }

    /**
     * Runs after the server answers an add request and resets those rows to the NONE status. It
     * returns the ids so their count reaches countPendingChanges.
     */
    static List<Long> markStationsSynced(List<Long> ids, GeneralResponse response) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());

        db.favoriteStationDao()
                .updateStatus(ids, FavoriteSyncStatusEnum.NONE.toString());

        return ids;
    }

    static List<Long> markPodcastsSynced(List<Long> ids, GeneralResponse response) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());

        db.favoritePodcastDao()
                .updateStatus(ids, FavoriteSyncStatusEnum.NONE.toString());

        return ids;
    }

    static List<Long> markTracksSynced(List<Long> ids, GeneralResponse response) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());

        db.favoriteTrackDao()
                .updateStatus(ids, FavoriteSyncStatusEnum.NONE.toString());

        return ids;
    }

    static List<Long> markPodcastTracksSynced(List<Long> ids, GeneralResponse response) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());

        db.favoritePodcastTrackDao()
                .updateStatus(ids, FavoriteSyncStatusEnum.NONE.toString());

        return ids;
    }

    /**
     * Deletes the pushed podcast-track rows only after the server answers the removal request. If
     * the request fails, the rows stay in place.
     */
    static List<Long> deletePodcastTracks(List<Long> ids, GeneralResponse response) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());

        db.favoritePodcastTrackDao().delete(ids);

        return ids;
    }

    static List<Long> deletePodcasts(List<Long> ids, GeneralResponse response) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());

        db.favoritePodcastDao().delete(ids);

        return ids;
    }

    static List<Long> deleteTracks(List<Long> ids, GeneralResponse response) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());

        db.favoriteTrackDao().delete(ids);

        return ids;
    }

    /**
     * Deletes the station rows once the server has answered the removal request, returning the ids
     * for the zip count.
     */
    static List<Long> deleteRemovedStations(List<Long> ids, GeneralResponse response) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());

        db.favoriteStationDao().delete(ids);

        return ids;
    }

    /**
     * Sums the sizes of the eight lists. For example, two station adds plus one track removal,
     * with every other list empty, gives 3.
     */
    private static Integer countPendingChanges(
            List<Long> addStationsGet,
            List<Long> removeStationsGet,
            List<Long> addTracksGet,
            List<Long> removeTracksGet,
            List<Long> addPodcastTracksGet,
            List<Long> removePodcastTracksGet,
            List<Long> addPodcastsGet,
            List<Long> removePodcastsGet) {
        int pendingLength = 0;

        pendingLength += addStationsGet.size();
        pendingLength += removeStationsGet.size();

        pendingLength += addTracksGet.size();
        pendingLength += removeTracksGet.size();

        pendingLength += addPodcastTracksGet.size();
        pendingLength += removePodcastTracksGet.size();

        pendingLength += addPodcastsGet.size();
        pendingLength += removePodcastsGet.size();

        return pendingLength;
    }

    /**
     * The pending count is ignored; the server sync request is made even when the count is 0.
     */
    private static ObservableSource<SyncFavoritesResponse> syncRemote(Integer l) {
        return RetrofitFavoritesDataSource.getInstance().sync().toObservable();
    }

    //add stations
    private static SingleSource<List<Long>> addStations(List<FavoriteStation> stations) {
        // A non-empty list sends all its ids in one request; the rows are marked synced only after
        // that request succeeds.
        if (stations.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoriteStation station : stations) {
                ids.add(station.getId());
            }
            return RetrofitFavoritesDataSource.getInstance()
                    .addStations(ids)
                    .map(response -> markStationsSynced(ids, response));
        }
        // With nothing to push, this yields an empty list without any network call, which adds 0
        // to the pending count.
        return Observable.<List<Long>>empty().single(new ArrayList<>());
    }

    //add tracks
    private static SingleSource<List<Long>> addTracks(List<FavoriteTrack> tracks) {
        // Sends every pending track id in one request, then marks those tracks synced.
        if (tracks.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoriteTrack track : tracks) {
                ids.add(track.getId());
            }
            return RetrofitFavoritesDataSource.getInstance()
                    .addTracks(ids)
                    .map(response -> markTracksSynced(ids, response));
        }
        return Observable.<List<Long>>empty().single(new ArrayList<>());
    }

    //add podcasts
    private static SingleSource<List<Long>> addPodcasts(List<FavoritePodcast> podcasts) {
        // Sends every pending podcast id in one request, then marks those podcasts synced.
        if (podcasts.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoritePodcast podcast : podcasts) {
                ids.add(podcast.getId());
            }
            return RetrofitFavoritesDataSource.getInstance()
                    .addPodcasts(ids)
                    .map(response -> markPodcastsSynced(ids, response));
        }
        return Observable.<List<Long>>empty().single(new ArrayList<>());
    }

    //add podcast tracks
    private static SingleSource<List<Long>> addPodcastTracks(List<FavoritePodcastTrack> tracks) {
        // Sends every pending podcast-track id in one request, then marks those rows synced.
        if (tracks.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoritePodcastTrack track : tracks) {
                ids.add(track.getId());
            }
            return RetrofitFavoritesDataSource.getInstance()
                    .addPodcastTracks(ids)
                    .map(response -> markPodcastTracksSynced(ids, response));
        }
        return Observable.<List<Long>>empty().single(new ArrayList<>());
    }

    // remove stations
    private static SingleSource<List<Long>> removeStations(List<FavoriteStation> stations) {
        // Sends every flagged station id in one removal request, then deletes those rows locally.
        if (stations.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoriteStation station : stations) {
                ids.add(station.getId());
            }
            return RetrofitFavoritesDataSource.getInstance()
                    .removeStations(ids)
                    .map(response -> deleteRemovedStations(ids, response));
        }
        return Observable.<List<Long>>empty().single(new ArrayList<>());
    }

    // remove tracks
    private static SingleSource<List<Long>> removeTracks(List<FavoriteTrack> tracks) {
        // Sends every flagged track id in one removal request; deleteTracks then removes the rows.
        if (tracks.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoriteTrack track : tracks) {
                ids.add(track.getId());
            }
            return RetrofitFavoritesDataSource.getInstance()
                    .removeTracks(ids)
                    .map(response -> deleteTracks(ids, response));
        }
        return Observable.<List<Long>>empty().single(new ArrayList<>());
    }

    // remove podcasts
    private static SingleSource<List<Long>> removePodcasts(List<FavoritePodcast> podcasts) {
        // Sends every flagged podcast id for removal, then deletes the local rows.
        if (podcasts.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoritePodcast podcast : podcasts) {
                ids.add(podcast.getId());
            }
            return RetrofitFavoritesDataSource.getInstance()
                    .removePodcasts(ids)
                    .map(response -> deletePodcasts(ids, response));
        }
        return Observable.<List<Long>>empty().single(new ArrayList<>());
    }

    // remove podcast tracks
    private static SingleSource<List<Long>> removePodcastTracks(List<FavoritePodcastTrack> tracks) {
        // Sends every flagged podcast-track id for removal, then deletes the local rows.
        if (tracks.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoritePodcastTrack track : tracks) {
                ids.add(track.getId());
            }
            return RetrofitFavoritesDataSource.getInstance()
                    .removePodcastTracks(ids)
                    .map(response -> deletePodcastTracks(ids, response));
        }
        // An empty input gives an empty list, so this source still emits and the zip can complete.
        return Observable.<List<Long>>empty().single(new ArrayList<>());
    }
}
