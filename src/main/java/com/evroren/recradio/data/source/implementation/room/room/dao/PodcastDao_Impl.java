/*
 * Stores podcast rows in the local Room database and reads them back as Podcast objects, either as
 * LiveData that re-queries when its tables change or as plain lists on the calling thread. Writes
 * go through one insertion adapter and three shared prepared statements, all built once in the
 * constructor over the same RoomDatabase, and each write runs inside its own transaction. List
 * reads left-join podcastsOrdered so a separate ordering table decides list position, and the
 * favorites read also inner-joins favoritePodcast to keep only favorited podcasts. Each read maps
 * cursor columns to Podcast fields by name, so the column names here must match the table schema.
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

import com.evroren.recradio.data.model.podcasts.Podcast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PodcastDao_Impl implements PodcastDao {
  /**
   * Database that every statement and query here runs against; the LiveData callables reach it
   * through getDatabase.
   */
  private final RoomDatabase __db;

  /**
   * Turns Podcast objects into rows of the podcast table using the INSERT OR REPLACE query below,
   * binding each object's fields into one reusable statement.
   */
  private final EntityInsertionAdapter insertionAdapterOfPodcast;

  /**
   * Shared statement that empties the podcast table; it is acquired and released around each
   * deleteAll call.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  /**
   * Shared statement that clears isNew for one podcast id.
   */
  private final SharedSQLiteStatement preparedStmtOfRemoveNewPodcastFlag;

  /**
   * Shared statement that zeroes new_tracks_count for one podcast id.
   */
  private final SharedSQLiteStatement preparedStmtOfRemovePodcastCounterFlag;

  /**
   * Only builds the statement holders; no SQL runs until one of the methods below is called.
   */
  public PodcastDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.insertionAdapterOfPodcast = new EntityInsertionAdapter<Podcast>(db) {
      @Override
      public String createQuery() {
        // A row whose key already exists is replaced as a whole, and nullif turns an order of 0
        // into NULL: order 0 is stored as NULL while order 5 is stored as 5.
        return "INSERT OR REPLACE INTO `podcast`(`id`,`order`,`name`,`description`,`coverHorizontal`,`coverVertical`,`shareUrl`,`isNew`,`new_tracks_count`,`trackCount`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Podcast value) {
        // Placeholders are 1-based and follow the column list in the query, so a new column needs
        // both a name there and a bind here at the matching index.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.order);
        // Missing strings go through bindNull because bindString does not take null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getCoverHorizontal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverHorizontal());
        }
        if (value.getCoverVertical() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverVertical());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShareUrl());
        }
        // isNew is already numeric and is written as is, so any int value is stored, not only 0 or
        // 1.
        stmt.bindLong(8, value.isNew);
        stmt.bindLong(9, value.getNew_tracks_count());
        stmt.bindLong(10, value.getTrackCount());
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM podcast";
        return _query;
      }
    };
    this.preparedStmtOfRemoveNewPodcastFlag = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE podcast SET isNew = 0 WHERE id = ?";
        return _query;
      }
    };
    this.preparedStmtOfRemovePodcastCounterFlag = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE podcast SET new_tracks_count = 0 WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction, so either every podcast is stored or, if one insert
   * throws, none are; an empty list commits an empty transaction.
   */
  @Override
  public void insert(List<Podcast> podcasts) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapterOfPodcast.insert(podcasts);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally rolls everything back when setTransactionSuccessful was not
      // reached, for example after an exception from the adapter.
      __db.endTransaction();
    }
  }

  /**
   * Removes every podcast row; other tables such as podcastsOrdered are not touched by this
   * statement.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and held until after it ends.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the statement goes back to its
      // holder even when the delete fails.
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Clears the new flag of one podcast; an id with no row updates nothing and raises no error.
   */
  @Override
  public void removeNewPodcastFlag(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfRemoveNewPodcastFlag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfRemoveNewPodcastFlag.release(_stmt);
    }
  }

  /**
   * Sets new_tracks_count back to 0 for one podcast id; as in removeNewPodcastFlag, a missing id
   * is a silent no-op.
   */
  @Override
  public void removePodcastCounterFlag(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfRemovePodcastCounterFlag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfRemovePodcastCounterFlag.release(_stmt);
    }
  }

  /**
   * Returns LiveData listing every podcast, including ones without an ordering row, recomputed
   * whenever podcast or podcastsOrdered changes.
   */
  @Override
  public LiveData<List<Podcast>> getPodcasts() {
    // Negating order and sorting DESC gives ascending order with NULLs last: orders 1, 3, 2 become
    // -1, -3, -2, which sort DESC as -1, -2, -3, i.e. positions 1, 2, 3; a podcast without a
    // podcastsOrdered row has NULL, which SQLite sorts lowest, so it lands at the end.
    final String _sql = "SELECT * from podcast LEFT JOIN podcastsOrdered ON podcastsOrdered.podcastId = podcast.id ORDER by -podcastsOrdered.`order` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names tell the invalidation tracker which writes rerun call; the callable runs off
    // the calling thread while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"podcast","podcastsOrdered"}, new Callable<List<Podcast>>() {
      @Override
      public List<Podcast> call() throws Exception {
        // Each rerun opens a fresh cursor on the same bound query and closes it in finally.
        final Cursor _cursor = PodcastDao_Impl.getDatabase(PodcastDao_Impl.this).query(_statement, null);
        try {
          // Column positions are resolved by name once per run; a missing name throws before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCoverHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "coverHorizontal");
          final int _cursorIndexOfCoverVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "coverVertical");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfNewTracksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "new_tracks_count");
          final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "trackCount");
          // The joined podcastsOrdered table also has an order column, and this second lookup by
          // the same name feeds the later write to item.order, which replaces the value read
          // through the first lookup.
          final int _cursorIndexOfOrder_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<Podcast> _result = new ArrayList<Podcast>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Podcast _item;
            _item = new Podcast();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            _item.order = _tmpOrder;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpCoverHorizontal;
            _tmpCoverHorizontal = _cursor.getString(_cursorIndexOfCoverHorizontal);
            _item.setCoverHorizontal(_tmpCoverHorizontal);
            final String _tmpCoverVertical;
            _tmpCoverVertical = _cursor.getString(_cursorIndexOfCoverVertical);
            _item.setCoverVertical(_tmpCoverVertical);
            final String _tmpShareUrl;
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            _item.setShareUrl(_tmpShareUrl);
            final int _tmpIsNew;
            _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            _item.isNew = _tmpIsNew;
            final int _tmpNew_tracks_count;
            _tmpNew_tracks_count = _cursor.getInt(_cursorIndexOfNewTracksCount);
            _item.setNew_tracks_count(_tmpNew_tracks_count);
            final long _tmpTrackCount;
            _tmpTrackCount = _cursor.getLong(_cursorIndexOfTrackCount);
            _item.setTrackCount(_tmpTrackCount);
            final long _tmpOrder_1;
            _tmpOrder_1 = _cursor.getLong(_cursorIndexOfOrder_1);
            _item.order = _tmpOrder_1;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object outlives each run, so it goes back to Room's pool only when the callable
      // is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like getPodcasts but limited to podcasts with a favoritePodcast row, and observed on all three
   * tables.
   */
  @Override
  public LiveData<List<Podcast>> getFavoritePodcasts() {
    // A favorite whose syncStatus is 'REMOVE' is dropped, and so is one whose syncStatus is NULL,
    // since a comparison with NULL is never true; order follows the same negated DESC rule as
    // getPodcasts.
    final String _sql = "SELECT * from podcast LEFT JOIN podcastsOrdered ON podcastsOrdered.podcastId = podcast.id INNER JOIN favoritePodcast ON favoritePodcast.id = podcast.id WHERE favoritePodcast.syncStatus!='REMOVE' ORDER by -podcastsOrdered.`order` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"podcast","podcastsOrdered","favoritePodcast"}, new Callable<List<Podcast>>() {
      @Override
      public List<Podcast> call() throws Exception {
        final Cursor _cursor = PodcastDao_Impl.getDatabase(PodcastDao_Impl.this).query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCoverHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "coverHorizontal");
          final int _cursorIndexOfCoverVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "coverVertical");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfNewTracksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "new_tracks_count");
          final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "trackCount");
          // The favoritePodcast join adds more id and order columns, so id and order are each
          // looked up again by name here.
          final int _cursorIndexOfOrder_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<Podcast> _result = new ArrayList<Podcast>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Podcast _item;
            _item = new Podcast();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            _item.order = _tmpOrder;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpCoverHorizontal;
            _tmpCoverHorizontal = _cursor.getString(_cursorIndexOfCoverHorizontal);
            _item.setCoverHorizontal(_tmpCoverHorizontal);
            final String _tmpCoverVertical;
            _tmpCoverVertical = _cursor.getString(_cursorIndexOfCoverVertical);
            _item.setCoverVertical(_tmpCoverVertical);
            final String _tmpShareUrl;
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            _item.setShareUrl(_tmpShareUrl);
            final int _tmpIsNew;
            _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            _item.isNew = _tmpIsNew;
            final int _tmpNew_tracks_count;
            _tmpNew_tracks_count = _cursor.getInt(_cursorIndexOfNewTracksCount);
            _item.setNew_tracks_count(_tmpNew_tracks_count);
            final long _tmpTrackCount;
            _tmpTrackCount = _cursor.getLong(_cursorIndexOfTrackCount);
            _item.setTrackCount(_tmpTrackCount);
            final long _tmpOrder_1;
            _tmpOrder_1 = _cursor.getLong(_cursorIndexOfOrder_1);
            _item.order = _tmpOrder_1;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            // These later writes win: id and order end up holding whatever sits at the indexes
            // resolved last.
            _item.id = _tmpId_1;
            final long _tmpOrder_2;
            _tmpOrder_2 = _cursor.getLong(_cursorIndexOfOrder_2);
            _item.order = _tmpOrder_2;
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

  /**
   * Same query and mapping as getPodcasts, but runs once on the calling thread and returns the
   * list directly.
   */
  @Override
  public List<Podcast> getPodcastsSync() {
    final String _sql = "SELECT * from podcast LEFT JOIN podcastsOrdered ON podcastsOrdered.podcastId = podcast.id ORDER by -podcastsOrdered.`order` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Blocking query through __db; Room rejects it on the main thread unless the database allows
    // main-thread queries.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCoverHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "coverHorizontal");
      final int _cursorIndexOfCoverVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "coverVertical");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfNewTracksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "new_tracks_count");
      final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "trackCount");
      final int _cursorIndexOfOrder_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<Podcast> _result = new ArrayList<Podcast>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Podcast _item;
        _item = new Podcast();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _item.order = _tmpOrder;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCoverHorizontal;
        _tmpCoverHorizontal = _cursor.getString(_cursorIndexOfCoverHorizontal);
        _item.setCoverHorizontal(_tmpCoverHorizontal);
        final String _tmpCoverVertical;
        _tmpCoverVertical = _cursor.getString(_cursorIndexOfCoverVertical);
        _item.setCoverVertical(_tmpCoverVertical);
        final String _tmpShareUrl;
        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _item.setShareUrl(_tmpShareUrl);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        _item.isNew = _tmpIsNew;
        final int _tmpNew_tracks_count;
        _tmpNew_tracks_count = _cursor.getInt(_cursorIndexOfNewTracksCount);
        _item.setNew_tracks_count(_tmpNew_tracks_count);
        final long _tmpTrackCount;
        _tmpTrackCount = _cursor.getLong(_cursorIndexOfTrackCount);
        _item.setTrackCount(_tmpTrackCount);
        final long _tmpOrder_1;
        _tmpOrder_1 = _cursor.getLong(_cursorIndexOfOrder_1);
        _item.order = _tmpOrder_1;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query object is used only once, so it is released in finally together with the
      // cursor.
      _statement.release();
    }
  }

  /**
   * Looks up a single podcast by id without the ordering join, so order comes from the podcast
   * table's own column.
   */
  @Override
  public Podcast getPodcastSync(long podcastId) {
    final String _sql = "SELECT * from podcast WHERE id = ?";
    // One bind slot, filled with podcastId at 1-based index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, podcastId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCoverHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "coverHorizontal");
      final int _cursorIndexOfCoverVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "coverVertical");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfNewTracksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "new_tracks_count");
      final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "trackCount");
      final Podcast _result;
      // Only the first row is read; with no match the method returns null, so callers must handle
      // null.
      if(_cursor.moveToFirst()) {
        _result = new Podcast();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _result.order = _tmpOrder;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpCoverHorizontal;
        _tmpCoverHorizontal = _cursor.getString(_cursorIndexOfCoverHorizontal);
        _result.setCoverHorizontal(_tmpCoverHorizontal);
        final String _tmpCoverVertical;
        _tmpCoverVertical = _cursor.getString(_cursorIndexOfCoverVertical);
        _result.setCoverVertical(_tmpCoverVertical);
        final String _tmpShareUrl;
        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _result.setShareUrl(_tmpShareUrl);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        _result.isNew = _tmpIsNew;
        final int _tmpNew_tracks_count;
        _tmpNew_tracks_count = _cursor.getInt(_cursorIndexOfNewTracksCount);
        _result.setNew_tracks_count(_tmpNew_tracks_count);
        final long _tmpTrackCount;
        _tmpTrackCount = _cursor.getLong(_cursorIndexOfTrackCount);
        _result.setTrackCount(_tmpTrackCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Static accessor the anonymous callables use to reach the private database field.
   */
  public static RoomDatabase getDatabase(PodcastDao_Impl instance) {
    return instance.__db;
  }
}
