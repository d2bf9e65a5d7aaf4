/*
 * Records station ids in stationListened and reads them back. insert upserts one row inside a
 * transaction, getAll maps every row to a StationListened built from its stationId, and get counts
 * the rows for one id. All three run on the calling thread after checking they are not inside a
 * suspending transaction.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evroren.recradio.data.model.stations.StationListened;

import java.util.ArrayList;
import java.util.List;

public final class StationListenedDao_Impl implements StationListenedDao {
  private final RoomDatabase __db;

  /**
   * Binds only stationId; OR REPLACE turns a repeat insert that clashes on a unique key into a
   * replacement instead of an error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStationListened;

  public StationListenedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStationListened = new EntityInsertionAdapter<StationListened>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stationListened`(`stationId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StationListened value) {
        stmt.bindLong(1, value.getStationId());
      }
    };
  }

  @Override
  public void insert(StationListened item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStationListened.insert(item);
      // Commits only if the insert returns normally; otherwise endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StationListened> getAll() {
    final String _sql = "SELECT * from stationListened";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
      // An empty table gives an empty list.
      final List<StationListened> _result = new ArrayList<StationListened>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StationListened _item;
        final long _tmpStationId;
        _tmpStationId = _cursor.getLong(_cursorIndexOfStationId);
        // Each row builds a StationListened from its stationId alone.
        _item = new StationListened(_tmpStationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int get(long stationId) {
    // COUNT always returns one row even when nothing matches, so an unknown id yields 0 rather
    // than an empty cursor.
    final String _sql = "SELECT COUNT(stationId) from stationListened WHERE stationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback for an empty cursor; it gives the same 0 that a query with no match returns.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
