/*
 * Stores podcast tracks in the podcastTrack table of the local Room database and reads them back
 * per podcast, either as LiveData or as a plain list. Writes use one insertion adapter and three
 * shared statements created once in the constructor; each write runs in its own transaction and
 * returns its shared statement when done. Both reads select every column for one podcastId and map
 * them by name into PodcastTrack, turning the integer noFav and isNew columns back into booleans.
 * Booleans are written as 1 or 0, so reading and writing stay symmetric.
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

import com.evroren.recradio.data.model.podcast.PodcastTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PodcastTrackDao_Impl implements PodcastTrackDao {
  /**
   * Database that all writes and queries use; getDatabase exposes it to the LiveData callable.
   */
  private final RoomDatabase __db;

  /**
   * Maps PodcastTrack objects to podcastTrack rows with the INSERT OR REPLACE query below.
   */
  private final EntityInsertionAdapter insertionAdapterOfPodcastTrack;

  /**
   * Shared statement that empties the whole podcastTrack table.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  /**
   * Shared statement that removes all tracks of one podcast.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteByPodcastId;

  /**
   * Shared statement that clears isNew on one track.
   */
  private final SharedSQLiteStatement preparedStmtOfRemoveNewPodcastTrackFlag;

  public PodcastTrackDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.insertionAdapterOfPodcastTrack = new EntityInsertionAdapter<PodcastTrack>(db) {
      @Override
      public String createQuery() {
        // An existing row with the same key is replaced, and nullif stores an order of 0 as NULL
        // while any other order is stored unchanged.
        return "INSERT OR REPLACE INTO `podcastTrack`(`id`,`order`,`podcastId`,`artist`,`song`,`image100`,`image600`,`link`,`noFav`,`playlist`,`shareUrl`,`isNew`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PodcastTrack value) {
        // The twelve placeholders follow the column list, 1-based; id, order and podcastId are
        // bound as plain longs with no null case.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.order);
        stmt.bindLong(3, value.podcastId);
        // Null string fields are bound as SQL NULL because bindString does not take null.
        if (value.artist == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.artist);
        }
        if (value.song == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.song);
        }
        if (value.image100 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.image100);
        }
        if (value.image600 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.image600);
        }
        if (value.link == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.link);
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false, so noFav true binds 1.
        _tmp = value.isNoFav() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getPlaylist() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlaylist());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShareUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.isNew() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM podcastTrack";
        return _query;
      }
    };
    this.preparedStmtOfDeleteByPodcastId = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM podcastTrack WHERE podcastId = ?";
        return _query;
      }
    };
    this.preparedStmtOfRemoveNewPodcastTrackFlag = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE podcastTrack SET isNew = 0 WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so a failure partway leaves none of the batch
   * stored.
   */
  @Override
  public void insert(List<PodcastTrack> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapterOfPodcastTrack.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      // Rolls back unless setTransactionSuccessful ran.
      __db.endTransaction();
    }
  }

  /**
   * Empties podcastTrack for every podcast at once.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement
    // returns to its holder even on failure.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes only the tracks of the given podcast; an id with no tracks deletes nothing and does
   * not fail.
   */
  @Override
  public void deleteByPodcastId(long podcastId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteByPodcastId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, podcastId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfDeleteByPodcastId.release(_stmt);
    }
  }

  /**
   * Clears the new flag of one track, matched by the track's own id.
   */
  @Override
  public void removeNewPodcastTrackFlag(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfRemoveNewPodcastTrackFlag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfRemoveNewPodcastTrackFlag.release(_stmt);
    }
  }

  /**
   * LiveData recomputed whenever podcastTrack changes, including writes for other podcasts,
   * because the tracker watches the whole table.
   */
  @Override
  public LiveData<List<PodcastTrack>> getPodcastTracks(long podcastId) {
    // No ORDER BY, so list order is whatever SQLite returns rather than the order column.
    final String _sql = "SELECT * from podcastTrack WHERE podcastId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, podcastId);
    // The query is bound once here and reused on every rerun; it is freed in finalize below.
    return __db.getInvalidationTracker().createLiveData(new String[]{"podcastTrack"}, new Callable<List<PodcastTrack>>() {
      @Override
      public List<PodcastTrack> call() throws Exception {
        final Cursor _cursor = PodcastTrackDao_Impl.getDatabase(PodcastTrackDao_Impl.this).query(_statement, null);
        try {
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
          // Sized to the row count; no matching tracks gives an empty list.
          final List<PodcastTrack> _result = new ArrayList<PodcastTrack>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PodcastTrack _item;
            _item = new PodcastTrack();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            _item.order = _tmpOrder;
            final long _tmpPodcastId;
            _tmpPodcastId = _cursor.getLong(_cursorIndexOfPodcastId);
            _item.podcastId = _tmpPodcastId;
            final String _tmpArtist;
            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            _item.artist = _tmpArtist;
            final String _tmpSong;
            _tmpSong = _cursor.getString(_cursorIndexOfSong);
            _item.song = _tmpSong;
            final String _tmpImage100;
            _tmpImage100 = _cursor.getString(_cursorIndexOfImage100);
            _item.image100 = _tmpImage100;
            final String _tmpImage600;
            _tmpImage600 = _cursor.getString(_cursorIndexOfImage600);
            _item.image600 = _tmpImage600;
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            _item.link = _tmpLink;
            final boolean _tmpNoFav;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNoFav);
            // Any nonzero integer reads as true, so both 1 and 2 map to noFav true and 0 maps to
            // false.
            _tmpNoFav = _tmp != 0;
            _item.setNoFav(_tmpNoFav);
            final String _tmpPlaylist;
            _tmpPlaylist = _cursor.getString(_cursorIndexOfPlaylist);
            _item.setPlaylist(_tmpPlaylist);
            final String _tmpShareUrl;
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            _item.setShareUrl(_tmpShareUrl);
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            _item.setNew(_tmpIsNew);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the shared query to Room's pool once the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking version of getPodcastTracks: runs once on the calling thread with the same rows and
   * mapping.
   */
  @Override
  public List<PodcastTrack> getPodcastTracksSync(long podcastId) {
    final String _sql = "SELECT * from podcastTrack WHERE podcastId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, podcastId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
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
      final List<PodcastTrack> _result = new ArrayList<PodcastTrack>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PodcastTrack _item;
        _item = new PodcastTrack();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _item.order = _tmpOrder;
        final long _tmpPodcastId;
        _tmpPodcastId = _cursor.getLong(_cursorIndexOfPodcastId);
        _item.podcastId = _tmpPodcastId;
        final String _tmpArtist;
        _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        _item.artist = _tmpArtist;
        final String _tmpSong;
        _tmpSong = _cursor.getString(_cursorIndexOfSong);
        _item.song = _tmpSong;
        final String _tmpImage100;
        _tmpImage100 = _cursor.getString(_cursorIndexOfImage100);
        _item.image100 = _tmpImage100;
        final String _tmpImage600;
        _tmpImage600 = _cursor.getString(_cursorIndexOfImage600);
        _item.image600 = _tmpImage600;
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.link = _tmpLink;
        final boolean _tmpNoFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoFav);
        _tmpNoFav = _tmp != 0;
        _item.setNoFav(_tmpNoFav);
        final String _tmpPlaylist;
        _tmpPlaylist = _cursor.getString(_cursorIndexOfPlaylist);
        _item.setPlaylist(_tmpPlaylist);
        final String _tmpShareUrl;
        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _item.setShareUrl(_tmpShareUrl);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        _item.setNew(_tmpIsNew);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally because this query object is used only once.
      _statement.release();
    }
  }

  /**
   * Static accessor letting the anonymous callable reach the private database field.
   */
  public static RoomDatabase getDatabase(PodcastTrackDao_Impl instance) {
    return instance.__db;
  }
}
