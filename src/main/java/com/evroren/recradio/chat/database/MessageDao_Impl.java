/*
 * Stores chat messages and reads them back through Room. The constructor builds an insertion
 * adapter whose bind step fills the eight placeholders of an INSERT OR REPLACE statement from one
 * Message. insertAll runs that adapter over the whole array inside one transaction. getAll maps
 * each row of the id-ordered query into a new Message. Both directions store from_admin as an
 * integer and turn the author into a string and back through the same AuthorConverter instance.
 */
package com.evroren.recradio.chat.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the Message table, keyed by the server id. The SQL placeholder indexes in the
 * insertion adapter follow the column order of its query.
 */
@SuppressWarnings("unchecked")
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMessage;

  /**
   * One instance serves both directions: toValue in bind turns the author into the stored string,
   * and fromValue in getAll turns it back.
   */
  private final AuthorConverter __authorConverter = new AuthorConverter();

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a message delivered again overwrites the stored row with the same id.
        return "INSERT OR REPLACE INTO `Message` (`id`,`prev_id`,`created_at`,`text`,`audio`,`from_admin`,`author`,`client_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Placeholder numbers are 1-based and follow the column list in createQuery, so moving a
        // column there means renumbering every bind call here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPrev_id());
        stmt.bindLong(3, value.getCreated_at());
        // A missing nullable string is bound as SQL NULL, because bindString does not accept null.
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getAudio() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAudio());
        }
        final int _tmp;
        // true is stored as 1 and false as 0; getAll reads any non-zero value as true.
        _tmp = value.getFrom_admin() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final String _tmp_1;
        _tmp_1 = __authorConverter.toValue(value.getAuthor());
        // A null from the converter is stored as NULL, the same as an absent text.
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getClient_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClient_id());
        }
      }
    };
  }

  @Override
  public void insertAll(final Message... messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array goes in as one transaction.
      __insertionAdapterOfMessage.insert(messages);
      // Without this mark endTransaction rolls back. An exception in insert skips the mark, so no
      // message of the batch is kept.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Message> getAll() {
    final String _sql = "SELECT * FROM message ORDER BY id";
    // The query has no arguments, so the statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Columns are found by name, so their order in the table does not matter here; a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfFromAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "from_admin");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      // Sized to the row count, so the list does not grow while it is filled.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item;
        _item = new Message();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setPrev_id(_cursor.getLong(_cursorIndexOfPrevId));
        _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _item.setText(_cursor.getString(_cursorIndexOfText));
        final String _tmpAudio;
        // The audio column is tested for NULL explicitly, so a missing audio stays null in the
        // Message.
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmpAudio = null;
        } else {
          _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
        }
        _item.setAudio(_tmpAudio);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFromAdmin);
        _item.setFrom_admin(_tmp != 0);
        _item.setAuthor(__authorConverter.fromValue(_cursor.getString(_cursorIndexOfAuthor)));
        _item.setClient_id(_cursor.getString(_cursorIndexOfClientId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
