/*
 * Room DAO implementation for FavoritePodcast rows, which carry a syncStatus text used to stage
 * changes. Inserts and single-id updates or deletes use statements compiled once at construction,
 * while the list variants build an IN(...) statement sized to the list on each call. Every write
 * runs in its own transaction on the shared database. Reads either stream the rows whose status is
 * not 'REMOVE' as LiveData, or return at once the rows whose status equals a given value.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evroren.recradio.data.model.podcast.FavoritePodcast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoritePodcastDao_Impl implements FavoritePodcastDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfFavoritePodcast;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    public FavoritePodcastDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfFavoritePodcast = new EntityInsertionAdapter<FavoritePodcast>(roomDatabase) {
            public String createQuery() {
                // nullif applies only to order: an order of 0 is stored as NULL. The id and count
                // are bound as given, and OR REPLACE overwrites a row with the same id.
                return "INSERT OR REPLACE INTO `favoritePodcast`(`id`,`count`,`order`,`syncStatus`) VALUES (?,?,nullif(?, 0),?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, FavoritePodcast favoritePodcast) {
                supportSQLiteStatement.bindLong(1, favoritePodcast.getId());
                supportSQLiteStatement.bindLong(2, favoritePodcast.count);
                supportSQLiteStatement.bindLong(3, favoritePodcast.order);
                // A null syncStatus is stored as SQL NULL; that matters for the filtered reads
                // below.
                String str = favoritePodcast.syncStatus;
                if (str == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str);
                }
            }
        };
        // Shared statements compiled once; each method borrows one and binds its own arguments
        // before running it.
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "UPDATE favoritePodcast SET syncStatus = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM favoritePodcast WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM favoritePodcast";
            }
        };
    }

    /**
     * A single podcast is inserted in its own transaction, and a failure rolls it back.
     */
    public void insert(FavoritePodcast favoritePodcast) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFavoritePodcast.insert(favoritePodcast);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The whole list shares one transaction, so either every podcast is written or none is.
     */
    public void insert(List<FavoritePodcast> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFavoritePodcast.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Binding order follows the SQL: the new status goes to slot 1 and the id to slot 2. A null
     * status clears the column.
     */
    public void updateStatus(long j, String str) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateStatus.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // An id that matches no row updates nothing and raises no error.
        acquire.bindLong(2, j);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateStatus.release(acquire);
        }
    }

    /**
     * The statement text depends on the list size, so it is compiled on every call instead of
     * shared. For ids [3, 7] the SQL ends in IN(?,?); the status is bound at 1, 3 at 2 and 7 at 3.
     */
    public void updateStatus(List<Long> list, String str) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE favoritePodcast SET syncStatus = ? WHERE id IN(");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(builder.toString());
        if (str == null) {
            compileStatement.bindNull(1);
        } else {
            compileStatement.bindString(1, str);
        }
        // Id slots start at 2 because slot 1 holds the status.
        int i = 2;
        for (Long l : list) {
            // A null element is bound as NULL, which equals no id, so it matches no row.
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l);
            }
            i++;
        }
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Removes the row outright, whatever its syncStatus.
     */
    public void delete(long j) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDelete.acquire();
        acquire.bindLong(1, j);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(acquire);
        }
    }

    /**
     * The same placeholder scheme as the list update, but the ids start at slot 1 because nothing
     * else is bound. For [4, 9] the SQL is IN(?,?) with 4 at 1 and 9 at 2.
     */
    public void delete(List<Long> list) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM favoritePodcast WHERE id IN(");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(builder.toString());
        int i = 1;
        for (Long l : list) {
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l);
            }
            i++;
        }
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Clears the table regardless of sync status, in one transaction.
     */
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    public LiveData<List<FavoritePodcast>> getFavoritePodcastsShow() {
        // In SQL, NULL != 'REMOVE' is not true, so rows with a NULL syncStatus are left out along
        // with the 'REMOVE' rows.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from favoritePodcast WHERE syncStatus!='REMOVE'", 0);
        // Tied to the favoritePodcast table; every insert, update or delete in this DAO causes a
        // fresh query while the LiveData is observed.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"favoritePodcast"}, new Callable<List<FavoritePodcast>>() {
            public List<FavoritePodcast> call() throws Exception {
                Cursor query = FavoritePodcastDao_Impl.this.__db.query(statement, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(query, "count");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(query, "order");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "syncStatus");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        FavoritePodcast favoritePodcast = new FavoritePodcast();
                        // The id is read as a long, matching how it is bound on insert.
                        favoritePodcast.setId(query.getLong(idIndex));
                        favoritePodcast.count = query.getLong(countIndex);
                        // An order stored as NULL, from an inserted 0, comes back as 0 through
                        // getLong.
                        favoritePodcast.order = query.getLong(orderIndex);
                        favoritePodcast.syncStatus = query.getString(syncStatusIndex);
                        arrayList.add(favoritePodcast);
                    }
                    query.close();
                    return arrayList;
                } catch (Throwable th) {
                    // The cursor is closed before the exception is rethrown.
                    query.close();
                    throw th;
                }
            }

            // The query is released only when the callable is collected, because the LiveData may
            // run it many times.
            public void finalize() {
                statement.release();
            }
        });
    }

    public List<FavoritePodcast> getFavoritePodcastsSync(String str) {
        // Equality with a bound value: passing null binds NULL, and syncStatus = NULL is never
        // true, so the result is an empty list.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from favoritePodcast WHERE syncStatus = ?", 1);
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // The guard runs after binding but before the query touches the database.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = this.__db.query(statement, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int countIndex = CursorUtil.getColumnIndexOrThrow(query, "count");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(query, "order");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "syncStatus");
            // Sized from the cursor's row count; no matches give an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                FavoritePodcast favoritePodcast = new FavoritePodcast();
                favoritePodcast.setId(query.getLong(idIndex));
                favoritePodcast.count = query.getLong(countIndex);
                favoritePodcast.order = query.getLong(orderIndex);
                favoritePodcast.syncStatus = query.getString(syncStatusIndex);
                arrayList.add(favoritePodcast);
            }
            return arrayList;
        } finally {
            // The cursor and the one-shot statement are both released, whether mapping succeeds or
            // throws.
            query.close();
            statement.release();
        }
    }
}
