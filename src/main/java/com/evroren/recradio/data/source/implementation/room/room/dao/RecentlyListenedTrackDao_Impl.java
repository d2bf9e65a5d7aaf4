/*
 * Keeps track entries in the recentlyListenedTrack table and reads them back sorted by the order
 * column from highest to lowest. Single and batch inserts use insert-or-replace, deleteAll clears
 * the table, and deleteAllBut100 trims it to the rows with the 100 highest order values. Each
 * write runs in its own transaction, which rolls back if its statement throws. get() returns
 * LiveData that re-queries after each change to the table, and getSync() runs the same query once
 * on the calling thread. Both readers map all twelve columns back onto a RecentlyListenedTrack and
 * turn the stored integer noFav back into a boolean.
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

import com.evroren.recradio.data.model.station.RecentlyListenedTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentlyListenedTrackDao_Impl implements RecentlyListenedTrackDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentlyListenedTrack> __insertionAdapterOfRecentlyListenedTrack;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Holds the trimming DELETE. Like the delete-all statement, it is compiled once and shared
   * across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBut100;

  public RecentlyListenedTrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentlyListenedTrack = new EntityInsertionAdapter<RecentlyListenedTrack>(__db) {
      @Override
      public String createQuery() {
        // Only order goes through nullif(?, 0). A track whose order is still 0 is stored with a
        // NULL order, and if order is the integer primary key, SQLite assigns a value above the
        // existing ones, usually the current maximum plus one. The id is bound as given, so an id
        // of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `recentlyListenedTrack`(`id`,`order`,`artist`,`song`,`time`,`service`,`itunesUrl`,`listenUrl`,`trackPrice`,`image100`,`image600`,`noFav`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          RecentlyListenedTrack value) {
        // Bind positions 1 to 12 follow the column list in createQuery exactly. Adding or moving a
        // column means changing both places together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.order);
        // Every text column is nullable here. bindString does not accept null, so each null getter
        // result is bound as SQL NULL.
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
        // time is a primitive long, so it needs no null check and is always bound as a number.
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
        // SQLite has no boolean type, so noFav is stored as 1 for true and 0 for false. The
        // readers treat any non-zero value as true.
        _tmp = value.isNoFav() ? 1 : 0;
        stmt.bindLong(12, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recentlyListenedTrack";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBut100 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery collects the 100 largest order values, and every row whose order is not
        // among them is deleted. For example, with orders 1 to 150, rows 1 to 50 are removed and
        // 51 to 150 remain. With 100 rows or fewer, nothing is deleted. If order values repeat,
        // more than 100 rows can remain, because every row sharing a kept value survives.
        final String _query = "DELETE FROM recentlyListenedTrack WHERE `order` NOT IN (SELECT `order` FROM recentlyListenedTrack ORDER by `order` DESC LIMIT 100)";
        return _query;
      }
    };
  }

  /**
   * Inserts a single track, using the same insert-or-replace adapter as the list overload.
   */
  @Override
  public void insert(RecentlyListenedTrack track) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentlyListenedTrack.insert(track);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<RecentlyListenedTrack> tracks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any track rolls back the tracks
      // already inserted by this call.
      __insertionAdapterOfRecentlyListenedTrack.insert(tracks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even if the delete throws.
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
  public void deleteAllBut100() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBut100.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the trimming DELETE. It only affects rows outside the top 100 by
      // order, so calling it repeatedly leaves the table unchanged after the first call.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBut100.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RecentlyListenedTrack>> get() {
    // Sorting by order descending puts the highest order value first, so rows given larger orders
    // appear at the top.
    final String _sql = "SELECT * from recentlyListenedTrack ORDER by `order` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only the recentlyListenedTrack table. Inserts, deletes and trims on it
    // all make the Callable run again while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recentlyListenedTrack"}, new Callable<List<RecentlyListenedTrack>>() {
      @Override
      public List<RecentlyListenedTrack> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Column indexes are looked up by name once per run. getColumnIndexOrThrow fails the run
          // if a column is missing, instead of reading the wrong one.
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
          // Sized to the cursor's row count, which is at most 100 right after deleteAllBut100
          // unless order values repeat.
          final List<RecentlyListenedTrack> _result = new ArrayList<RecentlyListenedTrack>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentlyListenedTrack _item;
            _item = new RecentlyListenedTrack();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            // order is written to the public field directly, while the other columns go through
            // setters.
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
            // Any non-zero stored value becomes true, mirroring the 1/0 written in bind.
            _tmpNoFav = _tmp != 0;
            _item.setNoFav(_tmpNoFav);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The pooled query stays open for the next re-run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query only when the Callable is garbage collected, because every
        // re-run of the LiveData query needs it.
        _statement.release();
      }
    });
  }

  @Override
  public List<RecentlyListenedTrack> getSync() {
    final String _sql = "SELECT * from recentlyListenedTrack ORDER by `order` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      // Each row is mapped field by field exactly as in the LiveData reader, so a schema change
      // must be applied to both loops.
      final List<RecentlyListenedTrack> _result = new ArrayList<RecentlyListenedTrack>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentlyListenedTrack _item;
        _item = new RecentlyListenedTrack();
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
        // Reads noFav back with the same non-zero rule as the LiveData reader.
        _tmpNoFav = _tmp != 0;
        _item.setNoFav(_tmpNoFav);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closes the cursor before returning the query to the pool, and this happens even when
      // mapping a row throws.
      _statement.release();
    }
  }
}
