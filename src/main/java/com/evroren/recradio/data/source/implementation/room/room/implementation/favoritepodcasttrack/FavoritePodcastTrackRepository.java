/*
 * Holds favorite podcast tracks in a Room table and reports each add or removal to the server
 * through RetrofitFavoritesDataSource. A sync status on each row records what the server has not
 * yet confirmed. A new favorite is written as ADD and cleared to NONE on a successful reply. A
 * signed-in removal first marks the row REMOVE and deletes it only after the server answers. Every
 * write goes out as a separate Completable on the io scheduler with errors printed, so the public
 * methods return before any work finishes.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitFavoritesDataSource;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IFavoritePodcastTracksLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FavoritePodcastTrackRepository implements IFavoritePodcastTracksLocalDataSource {
    private final FavoritePodcastTrackDao favoritePodcastTrackDao;
    /**
     * Created once in the constructor; every get call hands back this same Room-backed LiveData,
     * which updates as the table changes.
     */
    private final LiveData<List<FavoritePodcastTrack>> favoritePodcastTracks;

    public FavoritePodcastTrackRepository(@NonNull final Context context) {
        final RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        this.favoritePodcastTrackDao = db.favoritePodcastTrackDao();
        this.favoritePodcastTracks = favoritePodcastTrackDao.getFavoritePodcastTracksShow();
    }

    @Override
    @NonNull
    public LiveData<List<FavoritePodcastTrack>> get() {
        return favoritePodcastTracks;
    }

    @Override
    public Single<List<FavoritePodcastTrack>> getAdd() {
        // The query is lazy and has no scheduler applied, so it runs on the subscribing thread.
        return Single.fromCallable(this::fetchAddSync);
    }

    public List<FavoritePodcastTrack> fetchAddSync() throws Exception {
        // Tracks still waiting for the server to confirm an add, looked up by the status's string
        // form.
        return favoritePodcastTrackDao.getFavoritePodcastTracksSync(FavoriteSyncStatusEnum.ADD.toString());
    }

    @Override
    public Single<List<FavoritePodcastTrack>> getRemove() {
        return Single.fromCallable(this::fetchRemoveSync);
    }

    public List<FavoritePodcastTrack> fetchRemoveSync() throws Exception {
        // Tracks whose server removal has not succeeded yet.
        return favoritePodcastTrackDao.getFavoritePodcastTracksSync(FavoriteSyncStatusEnum.REMOVE.toString());
    }

    @Override
    @SuppressLint("CheckResult")
    public void insert(@NonNull final FavoritePodcastTrack favoritePodcastTrack) {
        // Fire-and-forget: the caller is not told whether the write or the server call succeeded.
        Completable.fromAction(() -> insertLocalAndRemote(favoritePodcastTrack))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                        },
                        Throwable::printStackTrace);
    }

    // Stored as ADD until the server confirms, then reset to NONE
    private void insertLocalAndRemote(final FavoritePodcastTrack favoritePodcastTrack) throws Exception {
        favoritePodcastTrack.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);

        // Deleting by id before inserting means a track favorited again replaces any earlier row,
        // including one stuck as REMOVE.
        favoritePodcastTrackDao.delete(favoritePodcastTrack.getId());

        favoritePodcastTrackDao.insert(favoritePodcastTrack);

        // Without a session the track is only saved locally and keeps its ADD status.
        if (SessionService.isAuthorized()) {
            // A failed request is only printed, leaving the row as ADD for getAdd to return.
            RetrofitFavoritesDataSource.getInstance().addPodcastTrack(favoritePodcastTrack.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> syncAfterInsert(favoritePodcastTrack, response), Throwable::printStackTrace);
        }
    }

    public void syncAfterInsert(final FavoritePodcastTrack favoritePodcastTrack,
                                 final GeneralResponse response) throws Exception {
        // Any successful reply clears the status to NONE; the GeneralResponse is not read.
        changeStatus(favoritePodcastTrack.getId(), FavoriteSyncStatusEnum.NONE);
    }

    @Override
    @SuppressLint("CheckResult")
    public void delete(final long podcastTrackId) {
        // Signed-in removals wait for the server before the row goes away; signed-out ones delete
        // immediately.
        if (SessionService.isAuthorized()) {
            changeStatus(podcastTrackId, FavoriteSyncStatusEnum.REMOVE);

            // If this call errors, the row remains REMOVE and shows up in getRemove.
            RetrofitFavoritesDataSource.getInstance()
                    .removePodcastTrack(podcastTrackId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> deleteAfterRemote(podcastTrackId, response), Throwable::printStackTrace);
        } else {
            deleteFromLocal(podcastTrackId);
        }
    }

    /**
     * Synchronous DAO delete; deleteFromLocal is what calls it here, on the io scheduler.
     */
    public void deleteLocal(final long podcastTrackId) throws Exception {
        favoritePodcastTrackDao.delete(podcastTrackId);
    }

    public void deleteAfterRemote(final long podcastTrackId,
                                   final GeneralResponse response) throws Exception {
        // Called only after the server accepted the removal; the reply itself is not checked.
        deleteFromLocal(podcastTrackId);
    }

    @Override
    @SuppressLint("CheckResult")
    public void deleteAll() {
        // Empties only the local table; the server's favorites are not touched.
        Completable.fromAction(this::deleteAllLocal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                        },
                        Throwable::printStackTrace);
    }

    private void deleteAllLocal() throws Exception {
        favoritePodcastTrackDao.deleteAll();
    }

    @SuppressLint("CheckResult")
    private void deleteFromLocal(final long podcastTrackId) {
        // Wraps the synchronous deleteLocal so the caller's thread is not blocked.
        Completable.fromAction(() -> deleteLocal(podcastTrackId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                        },
                        Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    private void changeStatus(final long podcastTrackId,
                              @NonNull final FavoriteSyncStatusEnum syncStatus) {
        // Runs on its own io task, so it is not sequenced against the server request started
        // alongside it.
        Completable.fromAction(() -> updateStatusLocal(podcastTrackId, syncStatus))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                        },
                        Throwable::printStackTrace);
    }

    public void updateStatusLocal(long id, FavoriteSyncStatusEnum syncStatus) throws Exception {
        // The enum is saved as its string form, matching what the fetch methods query for.
        favoritePodcastTrackDao.updateStatus(id, syncStatus.toString());
    }
}
