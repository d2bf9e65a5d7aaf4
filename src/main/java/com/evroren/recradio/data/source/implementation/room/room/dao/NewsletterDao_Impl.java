/*
 * Stores Newsletter objects in the newsletter table and reads them back newest first, through one
 * RoomDatabase. A list is written in a single transaction with an INSERT OR REPLACE adapter, and a
 * shared prepared statement clears the table. Reads come back either as LiveData, which reruns the
 * query whenever the newsletter table changes, or as a list fetched on the caller's thread. Both
 * readers map columns to fields the same way.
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

import com.evroren.recradio.data.model.newsletters.Newsletter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NewsletterDao_Impl implements NewsletterDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Newsletter> __insertionAdapterOfNewsletter;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NewsletterDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewsletter = new EntityInsertionAdapter<Newsletter>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL: id 0 becomes NULL and id 12 stays 12. OR
                // REPLACE overwrites a row that clashes on a unique or primary key instead of
                // failing.
                return "INSERT OR REPLACE INTO `newsletter`(`id`,`title`,`picture`,`link`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Newsletter value) {
                // Argument numbers follow the column list order: id is 1, title 2, picture 3, link
                // 4 and createdAt 5.
                stmt.bindLong(1, value.id);
                // Absent strings are bound as SQL NULL rather than as text.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getPicture() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPicture());
                }
                if (value.getLink() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLink());
                }
                stmt.bindLong(5, value.getCreatedAt());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM newsletter";
                return _query;
            }
        };
    }

    @Override
    public void insert(final List<Newsletter> newsletters) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction, so if any row fails, endTransaction rolls
            // all of them back.
            __insertionAdapterOfNewsletter.insert(newsletters);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Shared compiled statement, released in finally so the next call can reuse it even after
        // a failure.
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
    public LiveData<List<Newsletter>> getNewsletters() {
        // DESC puts the largest createdAt first; stored values 100, 300 and 200 come out as 300,
        // 200, 100.
        final String _sql = "SELECT * from newsletter ORDER BY createdAt DESC";
        // Acquired once for the LiveData and released in the Callable's finalize, since call()
        // reruns it each time the newsletter table is written.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"newsletter"}, new Callable<List<Newsletter>>() {
            @Override
            public List<Newsletter> call() throws Exception {
                // The cursor is closed in finally on every run, even if a row fails to map.
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    // Columns are looked up by name once per run; a missing one throws rather than
                    // reading the wrong column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final List<Newsletter> _result = new ArrayList<Newsletter>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Newsletter _item;
                        _item = new Newsletter();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpPicture;
                        _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
                        _item.setPicture(_tmpPicture);
                        final String _tmpLink;
                        _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        _item.setLink(_tmpLink);
                        final int _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getInt(_cursorIndexOfCreatedAt);
                        _item.setCreatedAt(_tmpCreatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<Newsletter> getNewslettersSync() {
        final String _sql = "SELECT * from newsletter ORDER BY createdAt DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs on the caller's thread, so the Room check comes just before the query.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final List<Newsletter> _result = new ArrayList<Newsletter>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Newsletter _item;
                _item = new Newsletter();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpPicture;
                _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
                _item.setPicture(_tmpPicture);
                final String _tmpLink;
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
                _item.setLink(_tmpLink);
                final int _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getInt(_cursorIndexOfCreatedAt);
                _item.setCreatedAt(_tmpCreatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the cursor and the query are released here, because this query serves only this
            // one call.
            _cursor.close();
            _statement.release();
        }
    }
}
