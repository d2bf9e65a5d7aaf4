/*
 * Keeps the history of listened tracks in Room and exposes it through one LiveData query that is
 * cached in the constructor. insert and deleteAll run their DAO work on the RxJava io scheduler
 * and only print any error. insert reads the current list synchronously and skips the write when
 * the first entry already has the same id. Otherwise it inserts the track and then runs the DAO's
 * deleteAllBut100 in the same background action.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.recently;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentlyListenedTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IRecentlyListenedTracksLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecentlyListenedTrackRepository implements IRecentlyListenedTracksLocalDataSource {

    private final RecentlyListenedTrackDao dao;
    private final LiveData<List<RecentlyListenedTrack>> tracks;

    public RecentlyListenedTrackRepository(@NonNull Context context) {
        RadioRoomDatabase database = RadioRoomDatabase.getDatabase(context);
        dao = database.recentlyListenedTrackDao();
        tracks = dao.get();
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteAll() {
        // Unlike insert, there is no check here; every row is removed on the io thread.
        Completable.fromAction(() -> dao.deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace
                );
    }

    @NonNull
    @Override
    public LiveData<List<RecentlyListenedTrack>> get() {
        return tracks;
    }

    @SuppressLint("CheckResult")
    @Override
    public void insert(@NonNull RecentlyListenedTrack track) {
        Completable.fromAction(() -> {
                    List<RecentlyListenedTrack> list = dao.getSync();
                    // skip if the same track is already the most recent one
                    if (list.size() > 0 && list.get(0).getId() == track.getId()) {
                        return;
                    }
                    dao.insert(track);
                    // Runs after every insert that was not skipped, inside the same Completable,
                    // so the insert and this trim happen in order on one thread.
                    dao.deleteAllBut100();
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace
                );
    }

}
