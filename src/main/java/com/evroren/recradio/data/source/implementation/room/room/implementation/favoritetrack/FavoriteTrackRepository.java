/*
 * Keeps a Room table of favorite tracks in step with a remote favorites service, using each row's
 * sync status as a marker for a pending change. insert writes the row marked ADD and, when a
 * session is authorized, calls the remote add and resets the status to NONE once it succeeds.
 * delete, when authorized, marks the row REMOVE, calls the remote remove and deletes the row
 * locally only after success; without a session it deletes locally at once. Rows whose remote call
 * failed or never ran keep ADD or REMOVE, and getAdd and getRemove return those rows.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitFavoritesDataSource;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IFavoriteTracksLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FavoriteTrackRepository implements IFavoriteTracksLocalDataSource {
    /**
     * Public so other classes can reach the DAO directly, bypassing the sync status handling in
     * this class.
     */
    public final FavoriteTrackDao favoriteTrackDao;
    /**
     * Obtained once in the constructor, so every call to get returns this same LiveData instance.
     */
    private final LiveData<List<FavoriteTrack>> favoriteTracks;

    public FavoriteTrackRepository(@NonNull Context context) {
        RadioRoomDatabase database = RadioRoomDatabase.getDatabase(context);
        this.favoriteTrackDao = database.favoriteTrackDao();
        this.favoriteTracks = favoriteTrackDao.getFavoriteTracksShow();
    }

    @Override
    @NonNull
    public LiveData<List<FavoriteTrack>> get() {
        return favoriteTracks;
    }

    @SuppressLint("CheckResult")
    @Override
    public void insert(@NonNull FavoriteTrack track) {
        // The whole sequence, including the database writes, runs on the io scheduler, so insert
        // returns at once and can be called from the main thread.
        Completable.fromAction(() -> {
            // Set before the write so the stored row reads ADD until the server confirms it.
            track.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);
            // Any row with the same id is removed first, so adding an already stored track
            // replaces its row.
            favoriteTrackDao.delete(track.getId());
            favoriteTrackDao.insert(track);

            if (SessionService.isAuthorized()) {
                RetrofitFavoritesDataSource.getInstance()
                        .addTrack(track.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    // Only a successful response clears the marker; on an error
                                    // the row stays ADD and is still returned by getAdd.
                                    changeStatus(track.getId(), FavoriteSyncStatusEnum.NONE);
                                },
                                Throwable::printStackTrace
                        );
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace
                );
    }

    @SuppressLint("CheckResult")
    @Override
    public void delete(long id) {
        if (SessionService.isAuthorized()) {
            // Marked before the remote call so that, if the call fails, the row remains with
            // REMOVE and shows up in getRemove instead of vanishing.
            changeStatus(id, FavoriteSyncStatusEnum.REMOVE);
            RetrofitFavoritesDataSource.getInstance()
                    .removeTrack(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                deleteFromLocal(id);
                            },
                            Throwable::printStackTrace
                    );
        } else {
            // With no session there is nothing to sync, so the row is deleted immediately.
            deleteFromLocal(id);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteAll() {
        // Clears the local table only; no remote call is made.
        Completable.fromAction(favoriteTrackDao::deleteAll)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace
                );
    }

    @Override
    public Single<List<FavoriteTrack>> getAdd() {
        // No scheduler is applied here, so the query runs on whatever thread subscribes; the
        // status is matched against the enum's toString form.
        return Single.fromCallable(() -> favoriteTrackDao.getFavoriteTracksSync(FavoriteSyncStatusEnum.ADD.toString()));
    }

    @Override
    public Single<List<FavoriteTrack>> getRemove() {
        return Single.fromCallable(() -> favoriteTrackDao.getFavoriteTracksSync(FavoriteSyncStatusEnum.REMOVE.toString()));
    }

    @SuppressLint("CheckResult")
    public void changeStatus(long id, @NonNull FavoriteSyncStatusEnum syncStatusEnum) {
        // Fire and forget: the update runs on io and any error is only printed.
        Completable.fromAction(() -> favoriteTrackDao.updateStatus(id, syncStatusEnum.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace
                );
    }

    @SuppressLint("CheckResult")
    public void deleteFromLocal(long id) {
        Completable.fromAction(() -> favoriteTrackDao.delete(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace
                );
    }
}
