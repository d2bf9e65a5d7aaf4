/*
 * Stores and reads podcast ordering rows, each a podcast id paired with an order number, in the
 * podcastsOrdered table through a RoomDatabase. The constructor builds three reusable statement
 * holders: an insert-or-replace adapter, an update adapter keyed on podcastId, and a shared
 * delete-all statement. Each write method wraps its statement in a transaction that commits only
 * if no exception escapes. Each read method acquires a pooled query, runs it on the calling
 * thread, maps cursor rows to PodcastsOrdered objects, and closes the cursor and releases the
 * query in a finally block.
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

import com.evroren.recradio.data.model.podcast.PodcastsOrdered;

import java.util.ArrayList;
import java.util.List;

public final class PodcastsOrdersDao_Impl implements PodcastsOrdersDao {
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so a row that clashes on a unique key is deleted and the new
   * one inserted, instead of the insert failing.
   */
  private final EntityInsertionAdapter<PodcastsOrdered> __insertionAdapterOfPodcastsOrdered;

  /**
   * Matches rows by podcastId, so an object whose id is not in the table changes nothing. OR
   * REPLACE removes any other row whose unique key the new values clash with, instead of failing.
   */
  private final EntityDeletionOrUpdateAdapter<PodcastsOrdered> __updateAdapterOfPodcastsOrdered;

  /**
   * Compiled once and handed out by acquire(). Each acquire must be paired with a release so the
   * statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PodcastsOrdersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPodcastsOrdered = new EntityInsertionAdapter<PodcastsOrdered>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `podcastsOrdered`(`podcastId`,`order`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PodcastsOrdered value) {
        // Bind positions follow the column list in createQuery: 1 is podcastId and 2 is order.
        // Reordering one without the other swaps the values.
        stmt.bindLong(1, value.getPodcastId());
        stmt.bindLong(2, value.getOrder());
      }
    };
    this.__updateAdapterOfPodcastsOrdered = new EntityDeletionOrUpdateAdapter<PodcastsOrdered>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `podcastsOrdered` SET `podcastId` = ?,`order` = ? WHERE `podcastId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PodcastsOrdered value) {
        stmt.bindLong(1, value.getPodcastId());
        stmt.bindLong(2, value.getOrder());
        // The third placeholder is the WHERE key. Binding the same podcastId that SET writes means
        // the key is written back unchanged, so this update can change only the order.
        stmt.bindLong(3, value.getPodcastId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM podcastsOrdered";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PodcastsOrdered podcastOrder) {
    // Stops blocking database work from running inside a suspending transaction context, where
    // Room does not allow it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPodcastsOrdered.insert(podcastOrder);
      // Marks the transaction successful only after the insert returns. If the insert throws, this
      // line is skipped and endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<PodcastsOrdered> podcastOrder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per element inside one transaction, so the whole list is applied or
      // none of it is. An empty list changes nothing.
      __updateAdapterOfPodcastsOrdered.handleMultiple(podcastOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement goes back
    // to its holder even when the delete throws.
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
  public List<PodcastsOrdered> getAll() {
    final String _sql = "SELECT * from podcastsOrdered";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // Sized to the cursor's row count, so the list does not need to grow while rows are added.
      final List<PodcastsOrdered> _result = new ArrayList<PodcastsOrdered>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PodcastsOrdered _item;
        final long _tmpPodcastId;
        _tmpPodcastId = _cursor.getLong(_cursorIndexOfPodcastId);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _item = new PodcastsOrdered(_tmpPodcastId,_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many rows hold this podcastId. 0 means the podcast has no stored order.
   */
  @Override
  public int checkOrdered(final long podcastId) {
    final String _sql = "SELECT COUNT(*) from podcastsOrdered WHERE podcastId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, podcastId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _result;
      // SQL COUNT(*) always yields one row, so the 0 in the else branch is only a fallback if the
      // cursor comes back empty.
      if(_cursor.moveToFirst()) {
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

  @Override
  public PodcastsOrdered get(final long podcastId) {
    final String _sql = "SELECT * from podcastsOrdered WHERE podcastId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, podcastId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final PodcastsOrdered _result;
      // Only the first matching row is read. When no row matches, the method returns null, so
      // callers must handle null.
      if(_cursor.moveToFirst()) {
        final long _tmpPodcastId;
        _tmpPodcastId = _cursor.getLong(_cursorIndexOfPodcastId);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _result = new PodcastsOrdered(_tmpPodcastId,_tmpOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closes the cursor first, then returns the query object to Room's pool. This order holds
      // even when mapping a row throws.
      _statement.release();
    }
  }
}
