/*
 * Caches SkuData rows in the SkuData table, each holding five text fields: sku, description,
 * price, title and type. insert writes a whole list with insert-or-replace in one transaction, and
 * deleteAll clears the table in its own transaction. get() and getSync() read every row: the first
 * as LiveData that re-runs after each change to the table, the second once on the calling thread.
 * Both readers map the columns by name onto SkuData through its setters.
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

import com.evroren.recradio.data.model.sku.SkuData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SkuDataDao_Impl implements SkuDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SkuData> __insertionAdapterOfSkuData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SkuDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkuData = new EntityInsertionAdapter<SkuData>(__db) {
      @Override
      public String createQuery() {
        // All five columns are text. On a unique-key clash the old row is deleted and the new one
        // takes its place, so re-inserting a list refreshes the stored values instead of failing.
        return "INSERT OR REPLACE INTO `SkuData`(`sku`,`description`,`price`,`title`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuData value) {
        // Each getter may return null. bindString does not accept null, so each null is bound as
        // SQL NULL at that column's position.
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          // Positions 1 to 5 follow the column list in createQuery, starting with sku. The two
          // must change together.
          stmt.bindString(1, value.getSku());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrice());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SkuData";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<SkuData> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is inserted inside one transaction. If any row fails, the whole list is
      // rolled back, and an empty list commits without changes.
      __insertionAdapterOfSkuData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it is
    // returned even if the delete throws.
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
  public LiveData<List<SkuData>> get() {
    // There is no ORDER BY, so callers get rows in whatever order SQLite returns them.
    final String _sql = "SELECT * from SkuData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the SkuData table. Its Callable runs on a background executor while the
    // LiveData is observed, and again after each insert or delete on that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SkuData"}, new Callable<List<SkuData>>() {
      @Override
      public List<SkuData> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Indexes are resolved by column name, so the mapping does not depend on the column
          // order of SELECT *. A missing column throws instead of being skipped.
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Sized to the cursor's row count, so the list does not need to grow while rows are
          // added.
          final List<SkuData> _result = new ArrayList<SkuData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SkuData _item;
            _item = new SkuData();
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            _item.setSku(_tmpSku);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The query object must survive for later re-runs.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query only when the Callable is garbage collected, after which the
        // LiveData can no longer re-run it.
        _statement.release();
      }
    });
  }

  @Override
  public List<SkuData> getSync() {
    final String _sql = "SELECT * from SkuData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Mapped the same way as the LiveData reader, so any new column must be added to both loops.
      final List<SkuData> _result = new ArrayList<SkuData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SkuData _item;
        _item = new SkuData();
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        _item.setSku(_tmpSku);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs after the cursor is closed, returning the query object to Room's pool even if reading
      // a row threw.
      _statement.release();
    }
  }
}
