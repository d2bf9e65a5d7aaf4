/*
 * Keeps the station tag table in Room in step with a given list and exposes it as LiveData. The
 * constructor takes the DAO from the shared database and fetches the observable query once, so get
 * hands every caller the same LiveData instance. replace does its compare-and-rewrite on the io
 * scheduler without blocking the caller, while deleteAll writes synchronously on the calling
 * thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.tag;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.StationTag;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationTagDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IStationTagsLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class StationTagRepository implements IStationTagsLocalDataSource {
    private final StationTagDao stationTagDao;
    private final LiveData<List<StationTag>> stationTags;

    public StationTagRepository(Context application) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(application);
        stationTagDao = db.stationTagDao();
        stationTags = stationTagDao.getStationTags();
    }

    @Override
    public void deleteAll() {
        stationTagDao.deleteAll();
    }

    @NonNull
    @Override
    public LiveData<List<StationTag>> get() {
        return stationTags;
    }

    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull List<StationTag> stationTags) {
        Completable.fromAction(() -> {
            // List.equals compares element by element in order, so the same tags in a different
            // order still count as a change; an unchanged list leads to no writes at all.
            if (!stationTagDao.getStationTagsSync().equals(stationTags)) {
                stationTagDao.deleteAll();
                stationTagDao.insert(stationTags);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }
}
