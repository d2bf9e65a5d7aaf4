/*
 * Stores station tags in the stationTag table and reads them back either as an observable LiveData
 * list or as a blocking list. insert writes a whole list in one transaction with
 * replace-on-conflict, and deleteAll clears the table through a shared statement. Both read paths
 * map each row the same way: id as an int, order as a long, name and svg as strings, and isGenre
 * as true for any nonzero integer. The LiveData query runs again whenever the invalidation tracker
 * reports a change to stationTag, so writes made through insert or deleteAll reach its observers.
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

import com.evroren.recradio.data.model.stations.StationTag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StationTagDao_Impl implements StationTagDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfStationTag;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public StationTagDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStationTag = new EntityInsertionAdapter<StationTag>(__db) {
            @Override
            public String createQuery() {
                // nullif stores NULL when order is 0 and keeps the number otherwise, so order 0 is
                // written as NULL and order 3 as 3. A row that clashes on a key is replaced.
                return "INSERT OR REPLACE INTO `stationTag`(`id`,`order`,`name`,`isGenre`,`svg`) VALUES (?,nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StationTag value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.order);
                // bindString does not accept null, so a missing name is bound as SQL NULL
                // explicitly, and the same check guards svg at position 5.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                final int _tmp;
                // SQLite has no boolean type, so isGenre is stored as 1 or 0 and turned back into
                // a boolean by the != 0 test in both reads.
                _tmp = value.isGenre ? 1 : 0;
                stmt.bindLong(4, _tmp);
                if (value.svg == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.svg);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM stationTag";
                return _query;
            }
        };
    }

    @Override
    public void insert(List<StationTag> stationTags) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds and executes the statement once per tag inside one transaction, so a list of
            // 50 tags commits together or not at all.
            __insertionAdapterOfStationTag.insert(stationTags);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Handed back in the finally block, so the shared DELETE stays reusable after a failure.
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
    public LiveData<List<StationTag>> getStationTags() {
        final String _sql = "SELECT * from stationTag";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Listing stationTag tells the invalidation tracker which table to watch. After that table
        // changes, an active LiveData runs the callable again and emits a new list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"stationTag"}, new Callable<List<StationTag>>() {
            @Override
            public List<StationTag> call() throws Exception {
                // The callable runs on Room's query executor and may run many times, so the cursor
                // is closed on every run while the statement is kept for the next one.
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIsGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenre");
                    final int _cursorIndexOfSvg = CursorUtil.getColumnIndexOrThrow(_cursor, "svg");
                    final List<StationTag> _result = new ArrayList<StationTag>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final StationTag _item;
                        _item = new StationTag();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpOrder;
                        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
                        _item.order = _tmpOrder;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final boolean _tmpIsGenre;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGenre);
                        // Any nonzero stored value counts as true, so 1 and 2 both give isGenre
                        // true and only 0 gives false.
                        _tmpIsGenre = _tmp != 0;
                        _item.isGenre = _tmpIsGenre;
                        final String _tmpSvg;
                        _tmpSvg = _cursor.getString(_cursorIndexOfSvg);
                        _item.svg = _tmpSvg;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is released only when the LiveData's callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<StationTag> getStationTagsSync() {
        final String _sql = "SELECT * from stationTag";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Blocking counterpart of getStationTags with the same row mapping. It throws if called
        // inside a suspending transaction and releases its statement right after the single read.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenre");
            final int _cursorIndexOfSvg = CursorUtil.getColumnIndexOrThrow(_cursor, "svg");
            // Each row becomes a new StationTag filled through setters and public fields, and an
            // empty table gives an empty list.
            final List<StationTag> _result = new ArrayList<StationTag>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StationTag _item;
                _item = new StationTag();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpOrder;
                _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
                _item.order = _tmpOrder;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final boolean _tmpIsGenre;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsGenre);
                _tmpIsGenre = _tmp != 0;
                _item.isGenre = _tmpIsGenre;
                final String _tmpSvg;
                _tmpSvg = _cursor.getString(_cursorIndexOfSvg);
                _item.svg = _tmpSvg;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
