/*
 * Stores event tickets in the ticket table and reads them back as an observable LiveData list or
 * as a blocking list. insert writes a whole list in one transaction with replace-on-conflict,
 * passes the id through nullif so that 0 becomes NULL, and binds each of the eight text fields as
 * SQL NULL when it is missing. deleteAll empties the table through a statement compiled once and
 * shared across calls. Both read paths look up the nine columns by name and fill a new Ticket per
 * row, setting id directly and the text fields through setters. The LiveData version runs its
 * query again after any change to the ticket table.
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

import com.evroren.recradio.data.model.tickets.Ticket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TicketDao_Impl implements TicketDao {
    private final RoomDatabase __db;

    /**
     * Holds the nine-column insert statement; its bind method fills positions in the same order as
     * the column list, so the two must change together.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTicket;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TicketDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTicket = new EntityInsertionAdapter<Ticket>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns id 0 into NULL and keeps any other id, so a ticket with id 12
                // is stored as 12 and replaces any row it clashes with on a key.
                return "INSERT OR REPLACE INTO `ticket`(`id`,`name`,`city`,`button`,`button_link`,`date`,`month`,`image`,`link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Ticket value) {
                // Positions follow the column list: 1 id, 2 name, 3 city, 4 button, 5 button_link,
                // 6 date, 7 month, 8 image, 9 link.
                stmt.bindLong(1, value.id);
                // Each text field is null-checked because bindString does not accept null, and a
                // null getter result is bound as SQL NULL instead.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCity());
                }
                if (value.getButton() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getButton());
                }
                if (value.getButton_link() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getButton_link());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDate());
                }
                if (value.getMonth() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMonth());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImage());
                }
                if (value.getLink() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLink());
                }
            }
        };
        // A DELETE with no WHERE clause empties the ticket table; it is compiled once here and
        // shared by every deleteAll call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ticket";
                return _query;
            }
        };
    }

    @Override
    public void insert(List<Ticket> ticket) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Executes the insert once per ticket within this transaction, so a batch commits as a
            // whole or rolls back as a whole if any insert throws.
            __insertionAdapterOfTicket.insert(ticket);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Taken before the transaction and given back in the finally block, so a failed delete
        // still frees the shared statement for the next caller.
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
    public LiveData<List<Ticket>> getTickets() {
        final String _sql = "SELECT * from ticket";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The ticket table is the only watched table, so the LiveData queries again after inserts
        // or deleteAll and ignores changes to other tables.
        return __db.getInvalidationTracker().createLiveData(new String[]{"ticket"}, new Callable<List<Ticket>>() {
            @Override
            public List<Ticket> call() throws Exception {
                // Runs on Room's query executor each time the LiveData needs fresh data. The
                // cursor is closed after every run, but the statement stays acquired because later
                // runs reuse it.
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    // Column indexes are looked up by name, not position, so getColumnIndexOrThrow
                    // fails at once if the result lacks any of the nine columns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
                    final int _cursorIndexOfButtonLink = CursorUtil.getColumnIndexOrThrow(_cursor, "button_link");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    // Sized to the row count, so with no tickets the observer receives an empty
                    // list, not null.
                    final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Ticket _item;
                        _item = new Ticket();
                        // id is written to the public field directly, while each text column goes
                        // through its setter.
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        _item.setCity(_tmpCity);
                        final String _tmpButton;
                        _tmpButton = _cursor.getString(_cursorIndexOfButton);
                        _item.setButton(_tmpButton);
                        final String _tmpButton_link;
                        _tmpButton_link = _cursor.getString(_cursorIndexOfButtonLink);
                        _item.setButton_link(_tmpButton_link);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        _item.setDate(_tmpDate);
                        final String _tmpMonth;
                        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
                        _item.setMonth(_tmpMonth);
                        final String _tmpImage;
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        _item.setImage(_tmpImage);
                        final String _tmpLink;
                        _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        _item.setLink(_tmpLink);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is released only when the LiveData's callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<Ticket> getTicketsSync() {
        final String _sql = "SELECT * from ticket";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Blocking read of the same rows and mapping as getTickets, for callers that need the list
        // at once. It throws if called inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
            final int _cursorIndexOfButtonLink = CursorUtil.getColumnIndexOrThrow(_cursor, "button_link");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
            // moveToNext starts before the first row, so each pass maps exactly one row, and a
            // table of three tickets yields a list of three in cursor order.
            while (_cursor.moveToNext()) {
                final Ticket _item;
                _item = new Ticket();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                _item.setCity(_tmpCity);
                final String _tmpButton;
                _tmpButton = _cursor.getString(_cursorIndexOfButton);
                _item.setButton(_tmpButton);
                final String _tmpButton_link;
                _tmpButton_link = _cursor.getString(_cursorIndexOfButtonLink);
                _item.setButton_link(_tmpButton_link);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final String _tmpMonth;
                _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
                _item.setMonth(_tmpMonth);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                _item.setImage(_tmpImage);
                final String _tmpLink;
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
                _item.setLink(_tmpLink);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData path, this one-shot query releases its statement as soon as the
            // cursor is closed, returning it to Room's pool.
            _statement.release();
        }
    }
}
