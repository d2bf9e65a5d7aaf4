/*
 * Implements FavoriteStationDao on Room's low-level classes: the constructor prepares an insert
 * adapter and four cached statements, writers bind values and execute them, and readers turn
 * cursor rows into FavoriteStation objects through readFavoriteStations. getFavoriteStationsShow
 * returns LiveData that Room re-queries whenever favoriteStation is written, while the other reads
 * run once and return. The list-taking methods compile their SQL per call to fit one placeholder
 * per id.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evroren.recradio.data.model.stations.FavoriteStation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the favoriteStation table (id, order, position, syncStatus), written in the shape of
 * the other Room _Impl classes. Every write runs in its own transaction.
 */
public final class FavoriteStationDao_Impl implements FavoriteStationDao {
    /**
     * Database handle for every statement and transaction, and for the invalidation tracker behind
     * getFavoriteStationsShow.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole FavoriteStation with INSERT OR REPLACE, so inserting an id that exists
     * overwrites its order, position and status.
     */
    private final EntityInsertionAdapter<FavoriteStation> __insertionAdapterOfFavoriteStation;

    /**
     * Cached statement for the single-id status update; acquire hands it out and release returns
     * it for the next call.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfUpdatePosition;

    /**
     * Creates only the statement holders; Room compiles each SQL string when that statement is
     * first acquired.
     */
    public FavoriteStationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteStation = new EntityInsertionAdapter<FavoriteStation>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an order of 0 into NULL, so SQLite hands out the next key.
                return "INSERT OR REPLACE INTO `favoriteStation`(`id`,`order`,`position`,`syncStatus`) VALUES (?,nullif(?, 0),?,?)";
            }

            // Values go in the column order of createQuery: id at 1, order at 2, position at 3 and
            // syncStatus at 4; order is bound unchanged so the nullif can act on it.
            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteStation value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.order);
                stmt.bindLong(3, value.position);
                // Android's bindString rejects null, so a missing status is bound as SQL NULL.
                if (value.syncStatus == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.syncStatus);
                }
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE favoriteStation SET syncStatus = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM favoriteStation WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM favoriteStation";
            }
        };
        this.__preparedStmtOfUpdatePosition = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE favoriteStation SET `position` = ? WHERE id = ?";
            }
        };
    }

    /**
     * If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
     * change back.
     */
    @Override
    public void insert(final FavoriteStation item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoriteStation.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * One transaction covers the whole list, so either every station is written or, on failure,
     * none is.
     */
    @Override
    public void insert(final List<FavoriteStation> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoriteStation.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Status is placeholder 1 and id placeholder 2, as in the UPDATE text; an unknown id changes
     * nothing and raises no error.
     */
    @Override
    public void updateStatus(final long id, final String status) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        if (status == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, status);
        }
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release follows endTransaction in finally, so the cached statement comes back even
            // after a failed update.
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    /**
     * Builds the SQL per call: ids [4, 9] give WHERE id IN(?,?), with status at 1 and the ids at 2
     * and 3. An empty list gives IN(), which SQLite accepts and which matches no row; a list must
     * stay within SQLite's limit on bound parameters, counting the status.
     */
    @Override
    public void updateStatus(final List<Long> ids, final String status) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE favoriteStation SET syncStatus = ? WHERE id IN(");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        if (status == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, status);
        }
        // Ids start at 2 because placeholder 1 holds the status.
        bindIds(_stmt, 2, ids);
        executeInTransaction(_stmt);
    }

    @Override
    public void delete(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Same per-call SQL as the list update, but the ids start at placeholder 1 since nothing else
     * is bound.
     */
    @Override
    public void delete(final List<Long> ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM favoriteStation WHERE id IN(");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        bindIds(_stmt, 1, ids);
        executeInTransaction(_stmt);
    }

    /**
     * Removes every station whatever its sync status, including rows still marked ADD or REMOVE.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Only position changes; it is bound at 1 and the id at 2, and getFavoriteStations sorts by
     * this value.
     */
    @Override
    public void updatePosition(final long id, final int position) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePosition.acquire();
        _stmt.bindLong(1, position);
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePosition.release(_stmt);
        }
    }

    /**
     * The query object is acquired once and reused for each re-run the invalidation tracker starts
     * after a write to favoriteStation; no ORDER BY is given, so row order is left to SQLite.
     */
    @Override
    public LiveData<List<FavoriteStation>> getFavoriteStationsShow() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from favoriteStation WHERE syncStatus!='REMOVE'", 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"favoriteStation"}, new Callable<List<FavoriteStation>>() {
            @Override
            public List<FavoriteStation> call() throws Exception {
                // Each run opens and closes its own cursor but keeps the statement for the next
                // run.
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    return readFavoriteStations(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            // No single run knows it is the last, so the statement is released only when the
            // callable itself is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Matches the status name exactly; with null the comparison = NULL is never true, so the list
     * is empty.
     */
    @Override
    public List<FavoriteStation> getFavoriteStationsSync(final String syncStatus) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from favoriteStation WHERE syncStatus = ?", 1);
        if (syncStatus == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, syncStatus);
        }
        return query(_statement);
    }

    /**
     * Rows not marked REMOVE, smallest position first; a row whose syncStatus is NULL is left out
     * as well, because NULL != 'REMOVE' is not true in SQL.
     */
    @Override
    public List<FavoriteStation> getFavoriteStations() {
        return query(RoomSQLiteQuery.acquire("SELECT * from favoriteStation WHERE syncStatus!='REMOVE' ORDER by `position`", 0));
    }

    @Override
    public int isFavoriteAlreadyExist(final long id) {
        // COUNT(*) always yields one row, so the result is the number of rows with this id not
        // marked REMOVE, e.g. 0 when the only row with id 5 is marked REMOVE.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from favoriteStation WHERE id = ? AND syncStatus!='REMOVE'", 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs a one-shot query and frees both the cursor and the pooled query in finally, so the
     * caller must not reuse the statement afterwards.
     */
    private List<FavoriteStation> query(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            return readFavoriteStations(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Column indices are looked up by name once before the loop; getColumnIndexOrThrow fails if
     * any of the four columns is missing from the result.
     */
    private static List<FavoriteStation> readFavoriteStations(Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final List<FavoriteStation> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final FavoriteStation _item = new FavoriteStation();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.order = _cursor.getLong(_cursorIndexOfOrder);
            _item.position = _cursor.getLong(_cursorIndexOfPosition);
            _item.syncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            _result.add(_item);
        }
        return _result;
    }

    /**
     * Binds each id to the next placeholder from firstIndex on: firstIndex 1 with [2, null, 6]
     * binds 2, NULL and 6 at 1, 2 and 3; the NULL entry matches no row.
     */
    private static void bindIds(SupportSQLiteStatement _stmt, int firstIndex, List<Long> ids) {
        int _argIndex = firstIndex;
        for (Long _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
    }

    /**
     * Runs an already bound list statement in its own transaction; this method does not close the
     * statement.
     */
    private void executeInTransaction(SupportSQLiteStatement _stmt) {
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
