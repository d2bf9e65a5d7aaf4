/*
 * Stores station ordering rows, each a station id paired with a long order value, in the
 * stationOrdered table. Every write opens a transaction on the shared database and commits only
 * when setTransactionSuccessful is reached. insert replaces a conflicting row, update rewrites a
 * list of rows matched by stationId, and deleteAll empties the table through a reusable statement.
 * Reads build new StationOrdered objects from a cursor, and each read closes its cursor and
 * releases its query in a finally block. Every method blocks and first asserts that it is not
 * inside a suspending transaction.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evroren.recradio.data.model.stations.StationOrdered;

import java.util.ArrayList;
import java.util.List;

public final class StationOrdersDao_Impl implements StationOrdersDao {
    private final RoomDatabase __db;

    /**
     * Writes one StationOrdered per call with the insert-or-replace statement below, and is kept
     * for the life of this object so its compiled statement can be reused.
     */
    private final EntityInsertionAdapter __insertionAdapterOfStationOrdered;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfStationOrdered;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public StationOrdersDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStationOrdered = new EntityInsertionAdapter<StationOrdered>(__db) {
            @Override
            public String createQuery() {
                // When a row clashes with a unique key, SQLite deletes the old row and writes this
                // one, so re-inserting a conflicting row overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `stationOrdered`(`stationId`,`order`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StationOrdered value) {
                stmt.bindLong(1, value.getStationId());
                stmt.bindLong(2, value.getOrder());
            }
        };
        this.__updateAdapterOfStationOrdered = new EntityDeletionOrUpdateAdapter<StationOrdered>(__db) {
            @Override
            public String createQuery() {
                // The id is bound both as the new value and as the match, so stationId never
                // changes: StationOrdered(5, 2) binds 5, 2, 5 and sets order 2 on the row whose
                // stationId is 5.
                return "UPDATE OR REPLACE `stationOrdered` SET `stationId` = ?,`order` = ? WHERE `stationId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StationOrdered value) {
                stmt.bindLong(1, value.getStationId());
                stmt.bindLong(2, value.getOrder());
                stmt.bindLong(3, value.getStationId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM stationOrdered";
                return _query;
            }
        };
    }

    @Override
    public void insert(StationOrdered station) {
        __db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfStationOrdered.insert(station);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(List<StationOrdered> stationOrdereds) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the update once for each element inside this single transaction, so a failure
            // partway leaves no element updated. An empty list commits with nothing changed, and
            // an element with no matching stationId changes nothing.
            __updateAdapterOfStationOrdered.handleMultiple(stationOrdereds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and returned in the finally block, so the shared
        // compiled DELETE can be reused by the next call even after an error.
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

    @Override
    public List<StationOrdered> getAll() {
        final String _sql = "SELECT * from stationOrdered";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // The row count sizes the list up front, and an empty table yields an empty list
            // rather than null.
            final List<StationOrdered> _result = new ArrayList<StationOrdered>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StationOrdered _item;
                final long _tmpStationId;
                _tmpStationId = _cursor.getLong(_cursorIndexOfStationId);
                final long _tmpOrder;
                _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
                _item = new StationOrdered(_tmpStationId,_tmpOrder);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public StationOrdered get(long id) {
        final String _sql = "SELECT * from stationOrdered WHERE stationId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final StationOrdered _result;
            // Only the first matching row is read, and when no row has this stationId the method
            // returns null instead of throwing.
            if(_cursor.moveToFirst()) {
                final long _tmpStationId;
                _tmpStationId = _cursor.getLong(_cursorIndexOfStationId);
                final long _tmpOrder;
                _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
                _result = new StationOrdered(_tmpStationId,_tmpOrder);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int checkOrdered(long id) {
        final String _sql = "SELECT COUNT(*) from stationOrdered WHERE stationId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _result;
            // COUNT(*) returns exactly one row, so the zero fallback only covers an empty cursor:
            // a station stored once gives 1 and an absent one gives 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
