/*
 * Keeps the user's favorite podcasts in a local Room table and mirrors each add and removal to the
 * server through RetrofitFavoritesDataSource. Every row carries a sync status. insert writes a row
 * as ADD, and delete marks a row REMOVE while a signed-in removal is still pending. Rows whose
 * server call failed therefore stay visible to getAdd and getRemove. Writes are fire-and-forget:
 * each runs as its own Completable on the io scheduler, and failures are only printed, so callers
 * get no result or error back.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitFavoritesDataSource;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IFavoritePodcastDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FavoritePodcastRepository implements IFavoritePodcastDataSource {
    private final FavoritePodcastDao favoritePodcastDao;
    /**
     * Obtained once in the constructor and returned as the same instance by every get call; Room's
     * LiveData re-emits when the table changes.
     */
    private final LiveData<List<FavoritePodcast>> favoritePocasts;

    public FavoritePodcastRepository(@NonNull final Context context) {
        final RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        this.favoritePodcastDao = db.favoritePodcastDao();
        this.favoritePocasts = favoritePodcastDao.getFavoritePodcastsShow();
    }

    @Override
    @NonNull
    public LiveData<List<FavoritePodcast>> get() {
        return favoritePocasts;
    }

    @Override
    public Single<List<FavoritePodcast>> getAdd() {
        // Deferred until subscription; no scheduler is set here, so the query runs on whichever
        // thread subscribes.
        return Single.fromCallable(this::fetchAddSync);
    }

    public List<FavoritePodcast> fetchAddSync() throws Exception {
        // The status is matched by its enum string form, the same form that updateStatusLocal
        // writes.
        return favoritePodcastDao.getFavoritePodcastsSync(FavoriteSyncStatusEnum.ADD.toString());
    }

    @Override
    public Single<List<FavoritePodcast>> getRemove() {
        return Single.fromCallable(this::fetchRemoveSync);
    }

    public List<FavoritePodcast> fetchRemoveSync() throws Exception {
        // Returns rows still marked REMOVE, such as those whose server removal failed or has not
        // yet answered.
        return favoritePodcastDao.getFavoritePodcastsSync(FavoriteSyncStatusEnum.REMOVE.toString());
    }

    @Override
    @SuppressLint("CheckResult")
    public void insert(@NonNull final FavoritePodcast favoritePodcast) {
        // Returns at once; the database work runs on the io scheduler, and any exception is only
        // printed.
        Completable.fromAction(() -> insertLocalAndRemote(favoritePodcast))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                        },
                        Throwable::printStackTrace);
    }

    // Stored as ADD until the server confirms, then reset to NONE
    private void insertLocalAndRemote(final FavoritePodcast favoritePodcast) throws Exception {
        favoritePodcast.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);

        // Removing any existing row with this id first means re-adding replaces it, for example
        // one left as REMOVE, with a fresh ADD row.
        favoritePodcastDao.delete(favoritePodcast.getId());

        favoritePodcastDao.insert(favoritePodcast);

        // A signed-out user keeps only the local ADD row; nothing is sent to the server.
        if (SessionService.isAuthorized()) {
            // If this request fails, the error is printed and the row stays ADD.
            RetrofitFavoritesDataSource.getInstance()
                    .addPodcast(favoritePodcast.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> syncAfterInsert(favoritePodcast, response), Throwable::printStackTrace);
        }
    }

    public void syncAfterInsert(final FavoritePodcast favoritePodcast,
                                 final GeneralResponse response) throws Exception {
        // The response body is not inspected, so any successful reply resets the status, through a
        // separate io task.
        changeStatus(favoritePodcast.getId(), FavoriteSyncStatusEnum.NONE);
    }

    @Override
    @SuppressLint("CheckResult")
    public void delete(long podcastId) {
        // When signed in, the row is kept as REMOVE until the server accepts the removal; when
        // signed out, it is deleted straight away.
        if (SessionService.isAuthorized()) {
            changeStatus(podcastId, FavoriteSyncStatusEnum.REMOVE);

            // On failure the row is left as REMOVE, so getRemove still returns it.
            RetrofitFavoritesDataSource.getInstance()
                    .removePodcast(podcastId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> deleteAfterRemote(podcastId, response), Throwable::printStackTrace);
        } else {
            deleteFromLocal(podcastId);
        }
    }

    /**
     * Blocking DAO call; within this class it runs only through deleteFromLocal on the io
     * scheduler.
     */
    public void deleteLocal(final long podcastId) throws Exception {
        favoritePodcastDao.delete(podcastId);
    }

    public void deleteAfterRemote(final long podcastId,
                                   final GeneralResponse response) throws Exception {
        // As in syncAfterInsert, the reply content is ignored.
        deleteFromLocal(podcastId);
    }

    @Override
    @SuppressLint("CheckResult")
    public void deleteAll() {
        // Clears only the local table; no server request is made.
        Completable.fromAction(this::deleteAllLocal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                        },
                        Throwable::printStackTrace);
    }

    private void deleteAllLocal() throws Exception {
        favoritePodcastDao.deleteAll();
    }

    @SuppressLint("CheckResult")
    private void deleteFromLocal(final long podcastId) {
        // Moves the blocking delete onto the io scheduler; errors are printed, not returned.
        Completable.fromAction(() -> deleteLocal(podcastId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                        },
                        Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    private void changeStatus(final long podcastId,
                              @NonNull final FavoriteSyncStatusEnum syncStatus) {
        // Each status change is an independent io task, not chained to any other call in this
        // class.
        Completable.fromAction(() -> updateStatusLocal(podcastId, syncStatus))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                        },
                        Throwable::printStackTrace);
    }

    public void updateStatusLocal(long id, FavoriteSyncStatusEnum syncStatus) throws Exception {
        // Stores the enum's string form, which the fetch queries compare against.
        favoritePodcastDao.updateStatus(id, syncStatus.toString());
    }
}
