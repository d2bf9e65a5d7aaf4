/*
 * Stores, updates, deletes and lists UnsentMessage rows through Room over a single table. The
 * constructor builds reusable statement adapters once. Each public write method then checks it
 * isn't inside a suspending transaction, opens a transaction, runs its adapter and marks success,
 * so endTransaction in finally commits or, on an exception, rolls back. Reads map each cursor row
 * back into a fresh UnsentMessage. AuthorConverter turns the author column to and from its object
 * form on both paths.
 */
package com.evroren.recradio.chat.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UnsentMessageDao_Impl implements UnsentMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUnsentMessage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUnsentMessage;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUnsentMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * One converter instance serves the insert and update binders and getAll: author is written with
   * toValue and read back with fromValue. A null from toValue is stored as SQL NULL.
   */
  private final AuthorConverter __authorConverter = new AuthorConverter();

  public UnsentMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnsentMessage = new EntityInsertionAdapter<UnsentMessage>(__db) {
      @Override
      public String createQuery() {
        // On a conflicting key the existing row is replaced rather than the insert failing, so
        // inserting a message that is already stored overwrites it. Placeholder positions 1 to 8
        // must match the bind order below.
        return "INSERT OR REPLACE INTO `UnsentMessage`(`client_id`,`from_admin`,`prev_id`,`text`,`created_at`,`id`,`audio`,`author`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentMessage value) {
        if (value.getClient_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClient_id());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and getAll reads any
        // nonzero value back as true.
        _tmp = value.getFrom_admin() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getPrev_id());
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        stmt.bindLong(5, value.getCreated_at());
        stmt.bindLong(6, value.getId());
        if (value.getAudio() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAudio());
        }
        final String _tmp_1;
        _tmp_1 = __authorConverter.toValue(value.getAuthor());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfUnsentMessage = new EntityDeletionOrUpdateAdapter<UnsentMessage>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on client_id alone, so every field of the passed message except
        // client_id is ignored.
        return "DELETE FROM `UnsentMessage` WHERE `client_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentMessage value) {
        if (value.getClient_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClient_id());
        }
      }
    };
    this.__updateAdapterOfUnsentMessage = new EntityDeletionOrUpdateAdapter<UnsentMessage>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception, which skips
        // setTransactionSuccessful in update and so rolls the change back.
        return "UPDATE OR ABORT `UnsentMessage` SET `client_id` = ?,`from_admin` = ?,`prev_id` = ?,`text` = ?,`created_at` = ?,`id` = ?,`audio` = ?,`author` = ? WHERE `client_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentMessage value) {
        if (value.getClient_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClient_id());
        }
        final int _tmp;
        _tmp = value.getFrom_admin() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getPrev_id());
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        stmt.bindLong(5, value.getCreated_at());
        stmt.bindLong(6, value.getId());
        if (value.getAudio() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAudio());
        }
        final String _tmp_1;
        _tmp_1 = __authorConverter.toValue(value.getAuthor());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // The WHERE value comes from the same object as the SET value, so the targeted row is the
        // one whose client_id equals the message's current client_id. An update cannot move a row
        // to a new client_id, and a message with no matching row changes nothing. A null client_id
        // matches no row, since = NULL is never true in SQL.
        if (value.getClient_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClient_id());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name is lowercase here, but SQLite identifiers are case-insensitive, so this
        // names the same table as the adapters' `UnsentMessage`.
        final String _query = "DELETE FROM unsentMessage WHERE client_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final UnsentMessage... unsentMessages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All messages are inserted inside one transaction, so if any insert throws, none of them
      // are kept.
      __insertionAdapterOfUnsentMessage.insert(unsentMessages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UnsentMessage message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUnsentMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UnsentMessage message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUnsentMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. It is released in finally after the transaction
    // ends, so a failing delete still returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The argument is compared with client_id, not the numeric id column. A null argument binds
    // NULL, which matches no row because = NULL is never true.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<UnsentMessage> getAll() {
    final String _sql = "SELECT * FROM unsentMessage";
    // Zero arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column indexes are resolved by name once before the loop, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfFromAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "from_admin");
      final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      // The list is presized to the row count, and an empty table yields an empty list, never
      // null.
      final List<UnsentMessage> _result = new ArrayList<UnsentMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnsentMessage _item;
        _item = new UnsentMessage();
        final String _tmpClient_id;
        _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
        _item.setClient_id(_tmpClient_id);
        final boolean _tmpFrom_admin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFromAdmin);
        _tmpFrom_admin = _tmp != 0;
        _item.setFrom_admin(_tmpFrom_admin);
        final long _tmpPrev_id;
        _tmpPrev_id = _cursor.getLong(_cursorIndexOfPrevId);
        _item.setPrev_id(_tmpPrev_id);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAudio;
        _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
        _item.setAudio(_tmpAudio);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAuthor);
        // The stored author text, which may be null, passes through the converter before the field
        // is set.
        _item.setAuthor(__authorConverter.fromValue(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }
}
