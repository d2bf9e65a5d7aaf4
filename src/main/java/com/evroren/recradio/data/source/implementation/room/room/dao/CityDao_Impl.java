/*
 * Room DAO implementation that keeps City rows in the city table, following the same pattern as
 * the other DAOs. Inserts go through a precompiled INSERT OR REPLACE adapter and deleteAll through
 * a shared DELETE statement, each in its own transaction. getCities returns LiveData that
 * re-queries after city changes, and getCitiesSync reads once on the calling thread. Both reads
 * map each row's id, order and name into a new City.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evroren.recradio.data.model.cities.City;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CityDao_Impl implements CityDao {
    private final RoomDatabase __db;
    /**
     * Reused compiled insert; it binds id, order and name for each City in the list.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CityDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(roomDatabase) {
            public String createQuery() {
                // Unlike the banner insert, nullif applies to order, not id. An order of 0 is
                // stored as NULL, while the id is always bound as given, so OR REPLACE overwrites
                // any existing row with the same id.
                return "INSERT OR REPLACE INTO `city`(`id`,`order`,`name`) VALUES (?,nullif(?, 0),?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, City city) {
                supportSQLiteStatement.bindLong(1, city.getId());
                supportSQLiteStatement.bindLong(2, city.order);
                // The name is bound as NULL when absent, because bindString does not accept null.
                if (city.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, city.getName());
                }
            }
        };
        // Shared statement, borrowed and returned around each deleteAll.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM city";
            }
        };
    }

    public void insert(List<City> list) {
        this.__db.assertNotSuspendingTransaction();
        // The list is written in a single transaction, so a failure on any city rolls back the
        // whole batch.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired outside the try but released in finally, so the statement always returns to its
        // pool.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    public LiveData<List<City>> getCities() {
        // Held by the LiveData's callable for repeated runs and released only when that callable
        // is finalized.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from city", 0);
        // Registers on the city table; any committed change to it makes the LiveData run call()
        // again.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"city"}, new Callable<List<City>>() {
            public List<City> call() throws Exception {
                Cursor query = CityDao_Impl.this.__db.query(statement, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(query, "order");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        City city = new City();
                        city.setId(query.getInt(idIndex));
                        // An order stored as NULL, from an inserted 0, reads back through getLong
                        // as 0, so the value survives the round trip.
                        city.order = query.getLong(orderIndex);
                        city.setName(query.getString(nameIndex));
                        arrayList.add(city);
                    }
                    query.close();
                    return arrayList;
                } catch (Throwable th) {
                    // The cursor is closed before the error propagates, on this path as well as on
                    // success.
                    query.close();
                    throw th;
                }
            }

            public void finalize() {
                statement.release();
            }
        });
    }

    public List<City> getCitiesSync() {
        // A single synchronous read on the caller's thread; both cursor and statement are released
        // in finally.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from city", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = this.__db.query(statement, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(query, "order");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                City city = new City();
                city.setId(query.getInt(idIndex));
                city.order = query.getLong(orderIndex);
                city.setName(query.getString(nameIndex));
                arrayList.add(city);
            }
            return arrayList;
        } finally {
            query.close();
            statement.release();
        }
    }
}
