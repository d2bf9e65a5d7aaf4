/*
 * Keeps radio stations, the ids of stations that were listened to, and a display order for each
 * station in three Room tables. The constructor caches LiveData queries for all, favorite and
 * reverse favorite stations. replace and updateOrders each pass this repository, their list and a
 * flag (1 or 0) to a StationListAction, run it on the io scheduler, and return the Disposable.
 * replace's work gives order numbers to unordered stations, keeps the new flag only for stations
 * that were never listened to, then runs a migration that is guarded by a shared-preferences flag.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.station;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.stations.StationListened;
import com.evroren.recradio.data.model.stations.StationOrdered;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationListenedDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationOrdersDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IStationsLocalDataSource;
import com.evroren.recradio.recycler.item.playlist.station.BaseStationItem;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio.util.old.OldStationHelper;
import com.miderio.recycler.item.BaseItem;

import app.station.StationListAction;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StationRepository implements IStationsLocalDataSource {

    private final StationDao stationDao;
    private final StationListenedDao stationListenedDao;
    private final StationOrdersDao stationOrdersDao;

    private final LiveData<List<Station>> stations;
    private final LiveData<List<Station>> favoriteStations;
    private final LiveData<List<Station>> favoriteStationsReverse;

    public StationRepository(@NonNull Context context) {
        RadioRoomDatabase database = RadioRoomDatabase.getDatabase(context);
        stationDao = database.stationDao();
        stationListenedDao = database.stationListenedDao();
        stationOrdersDao = database.stationOrdersDao();
        stations = stationDao.getStations();
        favoriteStations = stationDao.getFavoriteStations();
        favoriteStationsReverse = stationDao.getFavoriteStationsReverse();
    }

    // one-time reordering of stored stations by the old ordering helper
    private void checkMigration() {
        // Once the flag is set, this method does nothing. The flag is set only after the writes,
        // so an exception before that point leaves the migration to run again on a later replace.
        if (!SharedPrefsHelper.getMigrated()) {
            List<Station> oldSorted = OldStationHelper.INSTANCE.sortStationList(App.getContext(), stationDao.getStationsSync());
            // Order rows are rebuilt only for a non-empty result, numbered from 1 in the sorted
            // order: a sorted list [x, y, z] gets orders 1, 2 and 3.
            if (!oldSorted.isEmpty()) {
                stationOrdersDao.deleteAll();
                int index = 1;
                for (Station station : oldSorted) {
                    stationOrdersDao.insert(new StationOrdered(station.getId(), index++));
                }
            }
            // The station table is rewritten with the sorted list, even when that list is empty.
            stationDao.deleteAll();
            stationDao.insert(oldSorted);
            SharedPrefsHelper.setMigrated(true);
        }
    }

    @Override
    public void deleteAll() {
        stationDao.deleteAll();
    }

    @NonNull
    @Override
    public LiveData<List<Station>> get() {
        return stations;
    }

    @NonNull
    @Override
    public LiveData<List<Station>> getFavorite() {
        return favoriteStations;
    }

    @NonNull
    @Override
    public LiveData<List<Station>> getFavoriteReverse() {
        return favoriteStationsReverse;
    }

    @SuppressLint("CheckResult")
    @Override
    public void insertListenedStation(Station station) {
        Completable.fromAction(() -> {
            // This changes the Station object the caller passed in, before it is stored. The
            // insert below therefore writes the station with its new flag cleared.
            station.setNew(false);
            stationListenedDao.insert(new StationListened(station.getId()));
            stationDao.insert(station);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace
                );
    }

    @SuppressLint("CheckResult")
    @Override
    public Disposable replace(@NonNull List<Station> list) {
        // The Disposable is returned, so a caller can cancel the write before it finishes.
        return Completable.fromAction(new StationListAction(this, list, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace
                );
    }

    /** The work of replace, as StationListAction 1 runs it on the io thread. */
    public static void runReplace(StationRepository repository, List<Station> list) {
        StationDao stationDao = repository.stationDao;
        StationListenedDao stationListenedDao = repository.stationListenedDao;
        StationOrdersDao stationOrdersDao = repository.stationOrdersDao;
        List<Station> stationList = stationDao.getStationsSync();
        // The comparison uses List.equals with Station.equals and order. An unchanged list skips
        // the rewrite, but checkMigration still runs below.
        if (!stationList.equals(list)) {
            stationDao.deleteAll();
            // New order numbers continue from the count of existing order rows plus one. With 4
            // order rows, the first two unordered stations get orders 5 and 6.
            int index = stationOrdersDao.getAll().size() + 1;
            for (Station station : list) {
                // A station stays new only if it was already new and the listened DAO returns 0
                // for its id. With isNew true and a result of 2, it becomes false.
                station.setNew(station.isNew() && stationListenedDao.get(station.getId()) == 0);
                // stations without an order are appended after the existing ones
                if (stationOrdersDao.checkOrdered(station.getId()) < 1) {
                    stationOrdersDao.insert(new StationOrdered(station.getId(), index++));
                }
            }
            // The insert comes after the loop, so the new flags set in the loop are the values
            // that get stored.
            stationDao.insert(list);
        }
        // Called after every replace, whether or not the list changed. The migration then reorders
        // the stations that were just written.
        repository.checkMigration();
    }

    @Override
    public Disposable updateOrders(List<BaseItem> items) {
        // Unlike replace, there is no observeOn, so completion and errors are handled on the io
        // thread.
        return Completable.fromAction(new StationListAction(this, items, 0))
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace
                );
    }

    /** The work of updateOrders, as StationListAction 0 runs it on the io thread. */
    public static void runUpdateOrders(StationRepository repository, List<BaseItem> items) {
        StationOrdersDao stationOrdersDao = repository.stationOrdersDao;
        // The order table is cleared and rebuilt from the given item order, starting at 1. Every
        // item must be a BaseStationItem: any other type throws ClassCastException, and by then
        // the table has already been cleared.
        stationOrdersDao.deleteAll();
        int index = 1;
        for (BaseItem item : items) {
            BaseStationItem stationItem = (BaseStationItem) item;
            Station station = stationItem.getData();
            stationOrdersDao.insert(new StationOrdered(station.getId(), index++));
        }
    }

}
