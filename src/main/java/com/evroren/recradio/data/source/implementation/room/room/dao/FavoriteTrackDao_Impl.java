/*
 * Maps FavoriteTrack objects to rows of the favoriteTrack table and back, all through one
 * RoomDatabase. Writes go through an INSERT OR REPLACE insertion adapter and three shared prepared
 * statements, all built in the constructor. Updates and deletes over a list of ids instead compile
 * their SQL on each call, because the number of placeholders changes with the list. Each write
 * runs in its own transaction. Reads come back either as LiveData, which reruns the query whenever
 * favoriteTrack changes, or as a list fetched on the caller's thread. Both readers map columns
 * back to fields the same way the binder writes them.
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

import com.evroren.recradio.data.model.station.FavoriteTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteTrackDao_Impl implements FavoriteTrackDao {
    /**
     * Database that every statement here is compiled against and every transaction is opened on;
     * the adapter and the shared statements below all use it.
     */
    private final RoomDatabase __db;

    /**
     * Writes one track or a list of tracks using the query and the bind mapping defined in the
     * constructor.
     */
    private final EntityInsertionAdapter<FavoriteTrack> __insertionAdapterOfFavoriteTrack;

    /**
     * Compiled once and reused: each method acquires the statement, binds it, runs it and releases
     * it in finally, so the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FavoriteTrackDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteTrack = new EntityInsertionAdapter<FavoriteTrack>(__db) {
            @Override
            public String createQuery() {
                // Because of OR REPLACE, a row that clashes with an existing one on a unique or
                // primary key replaces it instead of failing. nullif(?, 0) sends an order of 0 as
                // NULL, so order 0 is written as NULL while order 5 is written as 5.
                return "INSERT OR REPLACE INTO `favoriteTrack`(`id`,`order`,`artist`,`song`,`time`,`service`,`itunesUrl`,`listenUrl`,`trackPrice`,`image100`,`image600`,`noFav`,`syncStatus`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteTrack value) {
                // Placeholder numbers follow the column list in createQuery: id is 1, order is 2,
                // and so on up to syncStatus at 13. Reordering one side without the other shifts
                // every value into the wrong column.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.order);
                // Each nullable string is bound as SQL NULL when it is absent, rather than as
                // text.
                if (value.getArtist() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getArtist());
                }
                if (value.getSong() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSong());
                }
                stmt.bindLong(5, value.getTime());
                if (value.getService() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getService());
                }
                if (value.getItunesUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getItunesUrl());
                }
                if (value.getListenUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getListenUrl());
                }
                if (value.getTrackPrice() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTrackPrice());
                }
                if (value.getImage100() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImage100());
                }
                if (value.getImage600() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getImage600());
                }
                final int _tmp;
                // The boolean is stored as an integer, 1 for true and 0 for false; the readers
                // turn any nonzero value back into true.
                _tmp = value.isNoFav() ? 1 : 0;
                stmt.bindLong(12, _tmp);
                if (value.syncStatus == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.syncStatus);
                }
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Changes only syncStatus, on the row with the given id; updateStatus binds status
                // as argument 1 and id as argument 2.
                final String _query = "UPDATE favoriteTrack SET syncStatus = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favoriteTrack WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favoriteTrack";
                return _query;
            }
        };
    }

    @Override
    public void insert(final FavoriteTrack track) {
        // Room check that runs before each blocking database call and before the transaction
        // opens.
        __db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. If the adapter throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoriteTrack.insert(track);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<FavoriteTrack> tracks) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All tracks go in one transaction, so if any row fails, none of the list is kept.
            __insertionAdapterOfFavoriteTrack.insert(tracks);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateStatus(final long id, final String status) {
        __db.assertNotSuspendingTransaction();
        // Binding happens before the transaction opens; the statement is released in finally
        // whether or not the update succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        // A null status stores SQL NULL in syncStatus.
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    @Override
    public void updateStatus(final List<Long> ids, final String status) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        // The IN list needs one placeholder per id, so this SQL is built per call rather than
        // taken from a shared statement. For ids [3, 7] it becomes IN(?,?), with status at
        // argument 1, 3 at 2 and 7 at 3.
        _stringBuilder.append("UPDATE favoriteTrack SET syncStatus = ? WHERE id IN(");
        // A null list throws here. An empty list yields IN(), which matches no rows in SQLite.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, status);
        }
        // Ids start at argument 2 because argument 1 holds status; each id moves the index on by
        // one, matching the placeholders appended above.
        _argIndex = 2;
        for (Long _item : ids) {
            // A null element binds NULL, which equals no id, so it updates nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final long id) {
        __db.assertNotSuspendingTransaction();
        // Affects at most the row with this id; an id that has no row deletes nothing and raises
        // no error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public void delete(final List<Long> ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        // Same per-call placeholder scheme as the list update, but the ids start at argument 1
        // since there is no status. For example, [4, 9] gives IN(?,?) with 4 at 1 and 9 at 2.
        _stringBuilder.append("DELETE FROM favoriteTrack WHERE id IN(");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Empties the whole table, including rows whose syncStatus is REMOVE.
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
    public LiveData<List<FavoriteTrack>> getFavoriteTracksShow() {
        // Leaves out rows whose syncStatus is REMOVE. Since != with NULL is never true in SQL,
        // rows with a NULL syncStatus are left out as well.
        final String _sql = "SELECT * from favoriteTrack WHERE syncStatus!='REMOVE'";
        // Acquired once per LiveData and reused every time call() reruns, which is why it is
        // released in finalize rather than after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData reruns call() whenever the favoriteTrack table is written, for example by
        // insert, updateStatus or delete here, so its observers receive a fresh list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"favoriteTrack"}, new Callable<List<FavoriteTrack>>() {
            @Override
            public List<FavoriteTrack> call() throws Exception {
                // Each run opens its own cursor and closes it in finally, even if mapping a row
                // throws.
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    // Columns are looked up by name once per run, because SELECT * gives no fixed
                    // order; a missing column throws rather than reading the wrong one.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                    final int _cursorIndexOfSong = CursorUtil.getColumnIndexOrThrow(_cursor, "song");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
                    final int _cursorIndexOfItunesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesUrl");
                    final int _cursorIndexOfListenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listenUrl");
                    final int _cursorIndexOfTrackPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "trackPrice");
                    final int _cursorIndexOfImage100 = CursorUtil.getColumnIndexOrThrow(_cursor, "image100");
                    final int _cursorIndexOfImage600 = CursorUtil.getColumnIndexOrThrow(_cursor, "image600");
                    final int _cursorIndexOfNoFav = CursorUtil.getColumnIndexOrThrow(_cursor, "noFav");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    // Sized to the row count so the list does not have to grow while it fills.
                    final List<FavoriteTrack> _result = new ArrayList<FavoriteTrack>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FavoriteTrack _item;
                        _item = new FavoriteTrack();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpOrder;
                        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
                        _item.order = _tmpOrder;
                        final String _tmpArtist;
                        _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                        _item.setArtist(_tmpArtist);
                        final String _tmpSong;
                        _tmpSong = _cursor.getString(_cursorIndexOfSong);
                        _item.setSong(_tmpSong);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        final String _tmpService;
                        _tmpService = _cursor.getString(_cursorIndexOfService);
                        _item.setService(_tmpService);
                        final String _tmpItunesUrl;
                        _tmpItunesUrl = _cursor.getString(_cursorIndexOfItunesUrl);
                        _item.setItunesUrl(_tmpItunesUrl);
                        final String _tmpListenUrl;
                        _tmpListenUrl = _cursor.getString(_cursorIndexOfListenUrl);
                        _item.setListenUrl(_tmpListenUrl);
                        final String _tmpTrackPrice;
                        _tmpTrackPrice = _cursor.getString(_cursorIndexOfTrackPrice);
                        _item.setTrackPrice(_tmpTrackPrice);
                        final String _tmpImage100;
                        _tmpImage100 = _cursor.getString(_cursorIndexOfImage100);
                        _item.setImage100(_tmpImage100);
                        final String _tmpImage600;
                        _tmpImage600 = _cursor.getString(_cursorIndexOfImage600);
                        _item.setImage600(_tmpImage600);
                        final boolean _tmpNoFav;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfNoFav);
                        // Any nonzero stored value reads as true, matching the 1 or 0 written by
                        // bind.
                        _tmpNoFav = _tmp != 0;
                        _item.setNoFav(_tmpNoFav);
                        final String _tmpSyncStatus;
                        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
                        _item.syncStatus = _tmpSyncStatus;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the shared query object once the Callable holding it is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public List<FavoriteTrack> getFavoriteTracksSync(final String syncStatus) {
        // A null syncStatus binds NULL, and = NULL is never true in SQL, so that call returns an
        // empty list.
        final String _sql = "SELECT * from favoriteTrack WHERE syncStatus = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (syncStatus == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, syncStatus);
        }
        // Unlike the LiveData reader, this runs on the caller's thread, so the Room check comes
        // just before the query.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
            final int _cursorIndexOfSong = CursorUtil.getColumnIndexOrThrow(_cursor, "song");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
            final int _cursorIndexOfItunesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesUrl");
            final int _cursorIndexOfListenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listenUrl");
            final int _cursorIndexOfTrackPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "trackPrice");
            final int _cursorIndexOfImage100 = CursorUtil.getColumnIndexOrThrow(_cursor, "image100");
            final int _cursorIndexOfImage600 = CursorUtil.getColumnIndexOrThrow(_cursor, "image600");
            final int _cursorIndexOfNoFav = CursorUtil.getColumnIndexOrThrow(_cursor, "noFav");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<FavoriteTrack> _result = new ArrayList<FavoriteTrack>(_cursor.getCount());
            // Each row becomes a new FavoriteTrack, using the same column-to-field mapping as
            // getFavoriteTracksShow.
            while (_cursor.moveToNext()) {
                final FavoriteTrack _item;
                _item = new FavoriteTrack();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpOrder;
                _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
                _item.order = _tmpOrder;
                final String _tmpArtist;
                _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                _item.setArtist(_tmpArtist);
                final String _tmpSong;
                _tmpSong = _cursor.getString(_cursorIndexOfSong);
                _item.setSong(_tmpSong);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final String _tmpService;
                _tmpService = _cursor.getString(_cursorIndexOfService);
                _item.setService(_tmpService);
                final String _tmpItunesUrl;
                _tmpItunesUrl = _cursor.getString(_cursorIndexOfItunesUrl);
                _item.setItunesUrl(_tmpItunesUrl);
                final String _tmpListenUrl;
                _tmpListenUrl = _cursor.getString(_cursorIndexOfListenUrl);
                _item.setListenUrl(_tmpListenUrl);
                final String _tmpTrackPrice;
                _tmpTrackPrice = _cursor.getString(_cursorIndexOfTrackPrice);
                _item.setTrackPrice(_tmpTrackPrice);
                final String _tmpImage100;
                _tmpImage100 = _cursor.getString(_cursorIndexOfImage100);
                _item.setImage100(_tmpImage100);
                final String _tmpImage600;
                _tmpImage600 = _cursor.getString(_cursorIndexOfImage600);
                _item.setImage600(_tmpImage600);
                final boolean _tmpNoFav;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNoFav);
                _tmpNoFav = _tmp != 0;
                _item.setNoFav(_tmpNoFav);
                final String _tmpSyncStatus;
                _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
                _item.syncStatus = _tmpSyncStatus;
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
