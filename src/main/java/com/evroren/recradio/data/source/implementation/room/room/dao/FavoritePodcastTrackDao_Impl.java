/*
 * Implements FavoritePodcastTrackDao directly on RoomDatabase: the constructor sets up an insert
 * adapter and three cached statements, the write methods bind arguments and execute, and every
 * read maps cursor rows onto FavoritePodcastTrack objects through readFavoritePodcastTracks. The
 * LiveData read is re-run by Room's invalidation tracker after each write to favoritePodcastTrack,
 * while getFavoritePodcastTracksSync runs once on the caller's thread. Methods taking a list of
 * ids compile fresh SQL on each call, one placeholder per id.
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

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the favoritePodcastTrack table (the podcastTrack columns plus syncStatus), written in the shape of
 * the other Room _Impl classes. Every write runs in its own transaction.
 */
public final class FavoritePodcastTrackDao_Impl implements FavoritePodcastTrackDao {
    /**
     * Source of statements and transactions, and of the invalidation tracker that refreshes
     * getFavoritePodcastTracksShow.
     */
    private final RoomDatabase __db;

    /**
     * Serves both insert overloads with INSERT OR REPLACE, so a track whose id already exists is
     * overwritten in full, sync status included.
     */
    private final EntityInsertionAdapter<FavoritePodcastTrack> __insertionAdapterOfFavoritePodcastTrack;

    /**
     * Cached single-id status update, handed out by acquire and given back by release; the list
     * overload builds its own statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    /**
     * Cached single-id delete; the list overload compiles its own statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only creates the statement holders; Room compiles each SQL string the first time that
     * statement is acquired.
     */
    public FavoritePodcastTrackDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoritePodcastTrack = new EntityInsertionAdapter<FavoritePodcastTrack>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an order of 0 into NULL, so SQLite hands out the next key.
                return "INSERT OR REPLACE INTO `favoritePodcastTrack`(`id`,`order`,`podcastId`,`artist`,`song`,`image100`,`image600`,`link`,`noFav`,`playlist`,`shareUrl`,`isNew`,`syncStatus`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds all thirteen columns in the order listed in createQuery, so adding or moving a
            // column means changing both; order is passed unchanged for the nullif in the SQL to
            // inspect.
            @Override
            public void bind(SupportSQLiteStatement stmt, FavoritePodcastTrack value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.order);
                stmt.bindLong(3, value.getPodcastId());
                bindText(stmt, 4, value.getArtist());
                bindText(stmt, 5, value.getSong());
                bindText(stmt, 6, value.image100);
                bindText(stmt, 7, value.image600);
                bindText(stmt, 8, value.getLink());
                // Booleans are stored as 1 for true and 0 for false.
                stmt.bindLong(9, value.isNoFav() ? 1 : 0);
                bindText(stmt, 10, value.getPlaylist());
                bindText(stmt, 11, value.getShareUrl());
                stmt.bindLong(12, value.isNew() ? 1 : 0);
                // A null status is stored as NULL, and such a row then fails both the != 'REMOVE'
                // filter and any = ? lookup, so neither read returns it.
                bindText(stmt, 13, value.syncStatus);
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE favoritePodcastTrack SET syncStatus = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM favoritePodcastTrack WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM favoritePodcastTrack";
            }
        };
    }

    /**
     * When the insert throws, setTransactionSuccessful is never reached and endTransaction rolls
     * the write back.
     */
    @Override
    public void insert(final FavoritePodcastTrack item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoritePodcastTrack.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All tracks share one transaction, so a failure on one rolls back those written before it; an
     * empty list writes nothing.
     */
    @Override
    public void insert(final List<FavoritePodcastTrack> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoritePodcastTrack.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Status binds to placeholder 1 and id to 2, following the UPDATE text; an id with no row is a
     * silent no-op.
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
            // Released after endTransaction inside finally, so the cached statement is handed back
            // even when the update fails.
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    /**
     * Sets one status on many rows: ids [3, 8] give WHERE id IN(?,?), with the status at 1 and the
     * ids at 2 and 3. An empty list gives IN(), which SQLite allows and which matches nothing; the
     * list must fit SQLite's limit on bound parameters, status included.
     */
    @Override
    public void updateStatus(final List<Long> ids, final String status) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE favoritePodcastTrack SET syncStatus = ? WHERE id IN(");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // Compiled per call because the placeholder count follows the list size, so it is not
        // cached like the single-id statement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        if (status == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, status);
        }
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
     * Builds IN(...) the same way as the list update, but ids bind from placeholder 1 since no
     * other value precedes them.
     */
    @Override
    public void delete(final List<Long> ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM favoritePodcastTrack WHERE id IN(");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        bindIds(_stmt, 1, ids);
        executeInTransaction(_stmt);
    }

    /**
     * Empties the table regardless of status, so rows still marked ADD or REMOVE go too.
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
     * The query is acquired once and reused by every re-run the invalidation tracker schedules
     * after favoritePodcastTrack changes; with no ORDER BY the row order is up to SQLite.
     */
    @Override
    public LiveData<List<FavoritePodcastTrack>> getFavoritePodcastTracksShow() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from favoritePodcastTrack WHERE syncStatus!='REMOVE'", 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"favoritePodcastTrack"}, new Callable<List<FavoritePodcastTrack>>() {
            @Override
            public List<FavoritePodcastTrack> call() throws Exception {
                // Each run closes its cursor in finally but leaves the statement for the next run.
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    return readFavoritePodcastTracks(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            // The statement can be released only once no further run can happen, which is when the
            // callable itself is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Exact match on the status name; passing null binds NULL, and = NULL is never true, so the
     * result is an empty list.
     */
    @Override
    public List<FavoritePodcastTrack> getFavoritePodcastTracksSync(final String syncStatus) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from favoritePodcastTrack WHERE syncStatus = ?", 1);
        if (syncStatus == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, syncStatus);
        }
        return query(_statement);
    }

    /**
     * One-shot read: the cursor and the pooled query are both freed in finally, so the statement
     * is spent once this returns.
     */
    private List<FavoritePodcastTrack> query(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            return readFavoritePodcastTracks(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up each column index by name once, then fills one FavoritePodcastTrack per row;
     * getColumnIndexOrThrow fails if SELECT * stops returning any of the thirteen columns.
     */
    private static List<FavoritePodcastTrack> readFavoritePodcastTracks(Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
        final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
        final int _cursorIndexOfSong = CursorUtil.getColumnIndexOrThrow(_cursor, "song");
        final int _cursorIndexOfImage100 = CursorUtil.getColumnIndexOrThrow(_cursor, "image100");
        final int _cursorIndexOfImage600 = CursorUtil.getColumnIndexOrThrow(_cursor, "image600");
        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
        final int _cursorIndexOfNoFav = CursorUtil.getColumnIndexOrThrow(_cursor, "noFav");
        final int _cursorIndexOfPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist");
        final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
        final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final List<FavoritePodcastTrack> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final FavoritePodcastTrack _item = new FavoritePodcastTrack();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.order = _cursor.getLong(_cursorIndexOfOrder);
            _item.setPodcastId(_cursor.getLong(_cursorIndexOfPodcastId));
            _item.setArtist(_cursor.getString(_cursorIndexOfArtist));
            _item.setSong(_cursor.getString(_cursorIndexOfSong));
            _item.image100 = _cursor.getString(_cursorIndexOfImage100);
            _item.image600 = _cursor.getString(_cursorIndexOfImage600);
            _item.setLink(_cursor.getString(_cursorIndexOfLink));
            // Any nonzero stored value reads back as true, mirroring the 1 or 0 written by bind.
            _item.setNoFav(_cursor.getInt(_cursorIndexOfNoFav) != 0);
            _item.setPlaylist(_cursor.getString(_cursorIndexOfPlaylist));
            _item.setShareUrl(_cursor.getString(_cursorIndexOfShareUrl));
            _item.setNew(_cursor.getInt(_cursorIndexOfIsNew) != 0);
            _item.syncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            _result.add(_item);
        }
        return _result;
    }

    /**
     * Android's bindString rejects null, so a null text value is bound as SQL NULL instead.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Binds ids to consecutive placeholders from firstIndex: firstIndex 2 with [3, null, 8] puts
     * 3, NULL and 8 at 2, 3 and 4; a NULL id matches no row.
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
     * Runs an already bound statement in a transaction of its own; the statement is not closed
     * here.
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
