/*
 * Maps Station objects to and from the station table through a RoomDatabase. An insertion adapter
 * writes every field as one INSERT OR REPLACE row, a shared DELETE statement clears the table, and
 * each query turns cursor rows back into Station objects field by field. Tag lists cross the
 * boundary as a single string, through one StationTagsConverter instance used in both directions.
 * Writes and the synchronous reads block the calling thread, while the LiveData reads hand a
 * Callable to the invalidation tracker, which re-runs it whenever a listed table changes. Queries
 * joining favoriteStation or stationOrdered decide only which stations appear and in what order;
 * the returned objects carry station columns alone.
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

import com.evroren.recradio.data.model.stations.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StationDao_Impl implements StationDao {
  /**
   * Database that runs every statement here; it also supplies the transactions and the
   * invalidation tracker behind the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the upsert for one Station or a list of them; the instance held here is
   * always the Station adapter created in the constructor.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStation;

  /**
   * Single converter shared by bind (list to column string) and every read path (column string
   * back to list), so writes and reads use the same encoding.
   */
  private final Station.StationTagsConverter __stationTagsConverter = new Station.StationTagsConverter();

  /**
   * Reusable DELETE statement; each acquire must be paired with a release so that later calls can
   * reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires the adapter and the shared statement to the database; no SQL runs until a DAO
   * method is called.
   */
  public StationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStation = new EntityInsertionAdapter<Station>(__db) {
      @Override
      public String createQuery() {
        // Columns and placeholders are positional: the index passed to each bind call below must
        // match the column's place in this list, 17 in all. OR REPLACE deletes and replaces a
        // stored row that clashes on a unique key, so re-inserting a station updates it instead of
        // failing.
        return "INSERT OR REPLACE INTO `station`(`id`,`prefix`,`title`,`shortTitle`,`phone`,`iconGray`,`iconFillColored`,`iconFillWhite`,`isNew`,`stream64`,`stream128`,`stream320`,`streamHls`,`tooltip`,`station_tags`,`shareUrl`,`bgImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Station value) {
        // Index 1 is the id, a primitive long, so it is bound directly with no null check.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is bound as SQL NULL when absent, because bindString does not
        // accept a null value.
        if (value.getPrefix() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrefix());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getShortTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortTitle());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getIconGray() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconGray());
        }
        if (value.getIconFillColored() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIconFillColored());
        }
        if (value.getIconFillWhite() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconFillWhite());
        }
        final int _tmp;
        // SQLite has no boolean type, so isNew is stored as 1 for true and 0 for false; readers
        // turn any non-zero value back into true.
        _tmp = value.isNew() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // The three stream values are read from the fields directly rather than through getters,
        // but get the same null handling as the other strings.
        if (value.stream64 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.stream64);
        }
        if (value.stream128 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.stream128);
        }
        if (value.stream320 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.stream320);
        }
        if (value.getStreamHls() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStreamHls());
        }
        if (value.getTooltip() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTooltip());
        }
        final String _tmp_1;
        // Tags go through the converter first; a null result is stored as NULL in station_tags
        // instead of being passed to bindString.
        _tmp_1 = __stationTagsConverter.fromStationTagsList(value.tags);
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShareUrl());
        }
        // Placeholder 17, bgImage, closes the column list declared in createQuery.
        if (value.getBgImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBgImage());
        }
      }
    };
    // Compiled statement shared by all deleteAll calls through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM station";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Throws if called from inside a suspending transaction, since this method runs blocking
    // statements on the calling thread.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block,
    // so it goes back to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of station in one statement; the affected-row count it returns is
      // ignored.
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction makes the delete commit; if executeUpdateDelete
      // throws, this line is skipped and endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Station>> getFavoriteStations() {
    // INNER JOIN keeps only stations with a favoriteStation row whose syncStatus is not 'REMOVE';
    // a NULL syncStatus also drops out, because NULL != 'REMOVE' is not true. GROUP BY station.id
    // collapses a station to one row even if several favourite rows match, and rows come back in
    // ascending position: positions 2, 0 and 1 return as 0, 1, 2.
    final String _sql = "SELECT * from station INNER JOIN favoriteStation ON favoriteStation.id = station.id WHERE favoriteStation.syncStatus!='REMOVE' GROUP BY station.id ORDER by favoriteStation.`position`";
    // The statement is acquired once here and reused on every re-run of the Callable; it is
    // released only in finalize below, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers get a fresh list whenever station or favoriteStation changes, because the tracker
    // re-runs call() for either table; a table added to the query must also be added here for its
    // changes to refresh the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"station","favoriteStation"}, new Callable<List<Station>>() {
      @Override
      public List<Station> call() throws Exception {
        // No blocking-thread assertion here, unlike the sync methods; the LiveData machinery
        // decides which thread calls this.
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Column indexes are resolved by name on each run, and the lookup throws if a column is
          // missing, so a renamed column raises an error instead of reading the wrong slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfIconGray = CursorUtil.getColumnIndexOrThrow(_cursor, "iconGray");
          final int _cursorIndexOfIconFillColored = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillColored");
          final int _cursorIndexOfIconFillWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillWhite");
          final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfStream64 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream64");
          final int _cursorIndexOfStream128 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream128");
          final int _cursorIndexOfStream320 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream320");
          final int _cursorIndexOfStreamHls = CursorUtil.getColumnIndexOrThrow(_cursor, "streamHls");
          final int _cursorIndexOfTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "tooltip");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "station_tags");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          final int _cursorIndexOfBgImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImage");
          // The join yields an id column from both tables, so the same name is looked up again and
          // set a second time; the ON clause makes both ids equal, so the Station ends with the
          // same id either way.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Pre-sized to the row count; an empty result gives an empty list, never null.
          final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Station _item;
            // Each row builds a new Station through its no-argument constructor and setters, so no
            // field carries over from a previous row.
            _item = new Station();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPrefix;
            // A NULL column comes back as a null String and reaches the setter unchanged.
            _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
            _item.setPrefix(_tmpPrefix);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            _item.setShortTitle(_tmpShortTitle);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpIconGray;
            _tmpIconGray = _cursor.getString(_cursorIndexOfIconGray);
            _item.setIconGray(_tmpIconGray);
            final String _tmpIconFillColored;
            _tmpIconFillColored = _cursor.getString(_cursorIndexOfIconFillColored);
            _item.setIconFillColored(_tmpIconFillColored);
            final String _tmpIconFillWhite;
            _tmpIconFillWhite = _cursor.getString(_cursorIndexOfIconFillWhite);
            _item.setIconFillWhite(_tmpIconFillWhite);
            final boolean _tmpNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNew);
            // Any non-zero stored value maps to true, matching the 1 or 0 written by bind.
            _tmpNew = _tmp != 0;
            _item.setNew(_tmpNew);
            final String _tmpStream64;
            _tmpStream64 = _cursor.getString(_cursorIndexOfStream64);
            _item.setStream64(_tmpStream64);
            final String _tmpStream128;
            _tmpStream128 = _cursor.getString(_cursorIndexOfStream128);
            _item.setStream128(_tmpStream128);
            final String _tmpStream320;
            _tmpStream320 = _cursor.getString(_cursorIndexOfStream320);
            _item.setStream320(_tmpStream320);
            final String _tmpStreamHls;
            _tmpStreamHls = _cursor.getString(_cursorIndexOfStreamHls);
            _item.setStreamHls(_tmpStreamHls);
            final String _tmpTooltip;
            _tmpTooltip = _cursor.getString(_cursorIndexOfTooltip);
            _item.setTooltip(_tmpTooltip);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            // Tags are the only field rebuilt through the converter; whatever it returns for the
            // column's string, null included, becomes the item's tags.
            _item.tags = __stationTagsConverter.toStationTagsList(_tmp_1);
            final String _tmpShareUrl;
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            _item.setShareUrl(_tmpShareUrl);
            final String _tmpBgImage;
            _tmpBgImage = _cursor.getString(_cursorIndexOfBgImage);
            _item.setBgImage(_tmpBgImage);
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            _item.setId(_tmpId_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws; the statement is kept for
          // the next run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The release waits until the Callable is finalized, so the pooled statement stays held
        // for as long as the Callable stays reachable.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Station>> getFavoriteStationsReverse() {
    // Same filter and grouping as getFavoriteStations, with the position order reversed: positions
    // 0, 1 and 2 come back as 2, 1, 0. The row mapping below repeats the ascending version, so a
    // column change must be made in both.
    final String _sql = "SELECT * from station INNER JOIN favoriteStation ON favoriteStation.id = station.id WHERE favoriteStation.syncStatus!='REMOVE' GROUP BY station.id ORDER by favoriteStation.`position` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"station","favoriteStation"}, new Callable<List<Station>>() {
      @Override
      public List<Station> call() throws Exception {
        // A new cursor is opened on every change to station or favoriteStation.
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfIconGray = CursorUtil.getColumnIndexOrThrow(_cursor, "iconGray");
          final int _cursorIndexOfIconFillColored = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillColored");
          final int _cursorIndexOfIconFillWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillWhite");
          final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfStream64 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream64");
          final int _cursorIndexOfStream128 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream128");
          final int _cursorIndexOfStream320 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream320");
          final int _cursorIndexOfStreamHls = CursorUtil.getColumnIndexOrThrow(_cursor, "streamHls");
          final int _cursorIndexOfTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "tooltip");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "station_tags");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          final int _cursorIndexOfBgImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImage");
          // This second id lookup reads the favourite row's id, which the ON clause makes equal to
          // the station id set first.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Station _item;
            _item = new Station();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPrefix;
            _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
            _item.setPrefix(_tmpPrefix);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            _item.setShortTitle(_tmpShortTitle);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpIconGray;
            _tmpIconGray = _cursor.getString(_cursorIndexOfIconGray);
            _item.setIconGray(_tmpIconGray);
            final String _tmpIconFillColored;
            _tmpIconFillColored = _cursor.getString(_cursorIndexOfIconFillColored);
            _item.setIconFillColored(_tmpIconFillColored);
            final String _tmpIconFillWhite;
            _tmpIconFillWhite = _cursor.getString(_cursorIndexOfIconFillWhite);
            _item.setIconFillWhite(_tmpIconFillWhite);
            final boolean _tmpNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNew);
            _tmpNew = _tmp != 0;
            _item.setNew(_tmpNew);
            final String _tmpStream64;
            _tmpStream64 = _cursor.getString(_cursorIndexOfStream64);
            _item.setStream64(_tmpStream64);
            final String _tmpStream128;
            _tmpStream128 = _cursor.getString(_cursorIndexOfStream128);
            _item.setStream128(_tmpStream128);
            final String _tmpStream320;
            _tmpStream320 = _cursor.getString(_cursorIndexOfStream320);
            _item.setStream320(_tmpStream320);
            final String _tmpStreamHls;
            _tmpStreamHls = _cursor.getString(_cursorIndexOfStreamHls);
            _item.setStreamHls(_tmpStreamHls);
            final String _tmpTooltip;
            _tmpTooltip = _cursor.getString(_cursorIndexOfTooltip);
            _item.setTooltip(_tmpTooltip);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            _item.tags = __stationTagsConverter.toStationTagsList(_tmp_1);
            final String _tmpShareUrl;
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            _item.setShareUrl(_tmpShareUrl);
            final String _tmpBgImage;
            _tmpBgImage = _cursor.getString(_cursorIndexOfBgImage);
            _item.setBgImage(_tmpBgImage);
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            _item.setId(_tmpId_1);
            _result.add(_item);
          }
          // The list holds stations in descending position order, as the ORDER BY produced them.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Same deferred release as the ascending query: one acquire per LiveData, released at
        // finalization.
        _statement.release();
      }
    });
  }

  @Override
  public Station getStationSync(long id) {
    // Looks up one station by id on the calling thread; nothing observes later changes.
    final String _sql = "SELECT * from station WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder 1 takes the id; acquire(_sql, 1) reserved exactly one argument slot for it.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Blocks the calling thread until the cursor is returned.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfIconGray = CursorUtil.getColumnIndexOrThrow(_cursor, "iconGray");
      final int _cursorIndexOfIconFillColored = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillColored");
      final int _cursorIndexOfIconFillWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillWhite");
      final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfStream64 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream64");
      final int _cursorIndexOfStream128 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream128");
      final int _cursorIndexOfStream320 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream320");
      final int _cursorIndexOfStreamHls = CursorUtil.getColumnIndexOrThrow(_cursor, "streamHls");
      final int _cursorIndexOfTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "tooltip");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "station_tags");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      final int _cursorIndexOfBgImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImage");
      final Station _result;
      // Only the first row is mapped; if no station has this id the method returns null, so
      // callers must handle a null Station.
      if (_cursor.moveToFirst()) {
        _result = new Station();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPrefix;
        _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
        _result.setPrefix(_tmpPrefix);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpShortTitle;
        _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
        _result.setShortTitle(_tmpShortTitle);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpIconGray;
        _tmpIconGray = _cursor.getString(_cursorIndexOfIconGray);
        _result.setIconGray(_tmpIconGray);
        final String _tmpIconFillColored;
        _tmpIconFillColored = _cursor.getString(_cursorIndexOfIconFillColored);
        _result.setIconFillColored(_tmpIconFillColored);
        final String _tmpIconFillWhite;
        _tmpIconFillWhite = _cursor.getString(_cursorIndexOfIconFillWhite);
        _result.setIconFillWhite(_tmpIconFillWhite);
        final boolean _tmpNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNew);
        _tmpNew = _tmp != 0;
        _result.setNew(_tmpNew);
        final String _tmpStream64;
        _tmpStream64 = _cursor.getString(_cursorIndexOfStream64);
        _result.setStream64(_tmpStream64);
        final String _tmpStream128;
        _tmpStream128 = _cursor.getString(_cursorIndexOfStream128);
        _result.setStream128(_tmpStream128);
        final String _tmpStream320;
        _tmpStream320 = _cursor.getString(_cursorIndexOfStream320);
        _result.setStream320(_tmpStream320);
        final String _tmpStreamHls;
        _tmpStreamHls = _cursor.getString(_cursorIndexOfStreamHls);
        _result.setStreamHls(_tmpStreamHls);
        final String _tmpTooltip;
        _tmpTooltip = _cursor.getString(_cursorIndexOfTooltip);
        _result.setTooltip(_tmpTooltip);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        _result.tags = __stationTagsConverter.toStationTagsList(_tmp_1);
        final String _tmpShareUrl;
        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _result.setShareUrl(_tmpShareUrl);
        final String _tmpBgImage;
        _tmpBgImage = _cursor.getString(_cursorIndexOfBgImage);
        _result.setBgImage(_tmpBgImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, the statement is released right after this single use,
      // together with the cursor.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Station>> getStations() {
    // LEFT JOIN keeps every station, ordered or not. Negating order and sorting descending gives
    // ascending order with unordered stations last: orders 3 and 1 and a station with no
    // stationOrdered row give keys -3, -1 and NULL, and DESC in SQLite puts -1 and -3 first and
    // NULL last, so the list reads order 1, order 3, then the unordered station.
    final String _sql = "SELECT * from station LEFT JOIN stationOrdered ON stationOrdered.stationId = station.id ORDER by -stationOrdered.`order` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs when station or stationOrdered changes, so a reorder written only to stationOrdered
    // still refreshes observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"station","stationOrdered"}, new Callable<List<Station>>() {
      @Override
      public List<Station> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Only station columns are mapped; stationOrdered columns returned by SELECT * are
          // ignored and never reach the Station.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfIconGray = CursorUtil.getColumnIndexOrThrow(_cursor, "iconGray");
          final int _cursorIndexOfIconFillColored = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillColored");
          final int _cursorIndexOfIconFillWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillWhite");
          final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfStream64 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream64");
          final int _cursorIndexOfStream128 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream128");
          final int _cursorIndexOfStream320 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream320");
          final int _cursorIndexOfStreamHls = CursorUtil.getColumnIndexOrThrow(_cursor, "streamHls");
          final int _cursorIndexOfTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "tooltip");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "station_tags");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          final int _cursorIndexOfBgImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImage");
          final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
          // Rows arrive in the ORDER BY sequence and are appended in that order.
          while (_cursor.moveToNext()) {
            final Station _item;
            _item = new Station();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPrefix;
            _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
            _item.setPrefix(_tmpPrefix);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            _item.setShortTitle(_tmpShortTitle);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpIconGray;
            _tmpIconGray = _cursor.getString(_cursorIndexOfIconGray);
            _item.setIconGray(_tmpIconGray);
            final String _tmpIconFillColored;
            _tmpIconFillColored = _cursor.getString(_cursorIndexOfIconFillColored);
            _item.setIconFillColored(_tmpIconFillColored);
            final String _tmpIconFillWhite;
            _tmpIconFillWhite = _cursor.getString(_cursorIndexOfIconFillWhite);
            _item.setIconFillWhite(_tmpIconFillWhite);
            final boolean _tmpNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNew);
            _tmpNew = _tmp != 0;
            _item.setNew(_tmpNew);
            final String _tmpStream64;
            _tmpStream64 = _cursor.getString(_cursorIndexOfStream64);
            _item.setStream64(_tmpStream64);
            final String _tmpStream128;
            _tmpStream128 = _cursor.getString(_cursorIndexOfStream128);
            _item.setStream128(_tmpStream128);
            final String _tmpStream320;
            _tmpStream320 = _cursor.getString(_cursorIndexOfStream320);
            _item.setStream320(_tmpStream320);
            final String _tmpStreamHls;
            _tmpStreamHls = _cursor.getString(_cursorIndexOfStreamHls);
            _item.setStreamHls(_tmpStreamHls);
            final String _tmpTooltip;
            _tmpTooltip = _cursor.getString(_cursorIndexOfTooltip);
            _item.setTooltip(_tmpTooltip);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            _item.tags = __stationTagsConverter.toStationTagsList(_tmp_1);
            final String _tmpShareUrl;
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            _item.setShareUrl(_tmpShareUrl);
            final String _tmpBgImage;
            _tmpBgImage = _cursor.getString(_cursorIndexOfBgImage);
            _item.setBgImage(_tmpBgImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a converter or setter throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released only when this Callable is finalized, matching the single acquire in
        // getStations.
        _statement.release();
      }
    });
  }

  @Override
  public List<Station> getStationsSync() {
    // Same query and ordering as getStations, run once on the calling thread and returned as a
    // plain list.
    final String _sql = "SELECT * from station LEFT JOIN stationOrdered ON stationOrdered.stationId = station.id ORDER by -stationOrdered.`order` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfIconGray = CursorUtil.getColumnIndexOrThrow(_cursor, "iconGray");
      final int _cursorIndexOfIconFillColored = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillColored");
      final int _cursorIndexOfIconFillWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillWhite");
      final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfStream64 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream64");
      final int _cursorIndexOfStream128 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream128");
      final int _cursorIndexOfStream320 = CursorUtil.getColumnIndexOrThrow(_cursor, "stream320");
      final int _cursorIndexOfStreamHls = CursorUtil.getColumnIndexOrThrow(_cursor, "streamHls");
      final int _cursorIndexOfTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "tooltip");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "station_tags");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      final int _cursorIndexOfBgImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImage");
      // An empty table yields an empty list rather than null.
      final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Station _item;
        _item = new Station();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPrefix;
        _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
        _item.setPrefix(_tmpPrefix);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpShortTitle;
        _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
        _item.setShortTitle(_tmpShortTitle);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpIconGray;
        _tmpIconGray = _cursor.getString(_cursorIndexOfIconGray);
        _item.setIconGray(_tmpIconGray);
        final String _tmpIconFillColored;
        _tmpIconFillColored = _cursor.getString(_cursorIndexOfIconFillColored);
        _item.setIconFillColored(_tmpIconFillColored);
        final String _tmpIconFillWhite;
        _tmpIconFillWhite = _cursor.getString(_cursorIndexOfIconFillWhite);
        _item.setIconFillWhite(_tmpIconFillWhite);
        final boolean _tmpNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNew);
        _tmpNew = _tmp != 0;
        _item.setNew(_tmpNew);
        final String _tmpStream64;
        _tmpStream64 = _cursor.getString(_cursorIndexOfStream64);
        _item.setStream64(_tmpStream64);
        final String _tmpStream128;
        _tmpStream128 = _cursor.getString(_cursorIndexOfStream128);
        _item.setStream128(_tmpStream128);
        final String _tmpStream320;
        _tmpStream320 = _cursor.getString(_cursorIndexOfStream320);
        _item.setStream320(_tmpStream320);
        final String _tmpStreamHls;
        _tmpStreamHls = _cursor.getString(_cursorIndexOfStreamHls);
        _item.setStreamHls(_tmpStreamHls);
        final String _tmpTooltip;
        _tmpTooltip = _cursor.getString(_cursorIndexOfTooltip);
        _item.setTooltip(_tmpTooltip);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        _item.tags = __stationTagsConverter.toStationTagsList(_tmp_1);
        final String _tmpShareUrl;
        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _item.setShareUrl(_tmpShareUrl);
        final String _tmpBgImage;
        _tmpBgImage = _cursor.getString(_cursorIndexOfBgImage);
        _item.setBgImage(_tmpBgImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and statement are both freed here because nothing reuses this statement after the
      // method returns.
      _statement.release();
    }
  }

  /**
   * Upserts one station in its own transaction; a clash on a unique key replaces the stored row.
   */
  @Override
  public void insert(Station station) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the Station through bind above and executes the INSERT OR REPLACE.
      __insertionAdapterOfStation.insert(station);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts the whole list in one transaction: if any row fails, setTransactionSuccessful is never
   * reached and endTransaction rolls back every row of the call. An empty list writes nothing but
   * still opens and commits a transaction.
   */
  @Override
  public void insert(List<Station> station) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are written in list order, so when two entries clash on a unique key the later one is
      // kept.
      __insertionAdapterOfStation.insert(station);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
