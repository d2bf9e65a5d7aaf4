/*
 * Room DAO implementation that keeps Banner rows in the banner table. Writes use a precompiled
 * INSERT OR REPLACE adapter or a shared DELETE statement, each run inside its own transaction on
 * the shared RoomDatabase. Reads run SELECT * from banner and map every cursor row to a new Banner
 * by column name. getBanners wraps the read in LiveData that the invalidation tracker re-runs
 * after banner changes, while getBannersSync reads once on the calling thread.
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

import com.evroren.recradio.data.model.banners.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BannerDao_Impl implements BannerDao {
    private final RoomDatabase __db;
    /**
     * One compiled insert statement, reused for each Banner in a call and rebound every time.
     */
    private final EntityInsertionAdapter __insertionAdapterOfBanner;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BannerDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfBanner = new EntityInsertionAdapter<Banner>(roomDatabase) {
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. A new banner with id 0 therefore goes
                // in without an id. A banner with id 5 whose row already exists replaces that row
                // because of OR REPLACE.
                return "INSERT OR REPLACE INTO `banner`(`id`,`image`,`link`,`text`) VALUES (nullif(?, 0),?,?,?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, Banner banner) {
                supportSQLiteStatement.bindLong(1, banner.id);
                // Android's bindString does not accept null, so each nullable text column is bound
                // as SQL NULL instead.
                if (banner.getImage() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, banner.getImage());
                }
                if (banner.getLink() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, banner.getLink());
                }
                if (banner.getText() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, banner.getText());
                }
            }
        };
        // Compiled once and shared; each deleteAll borrows it through acquire and returns it
        // through release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM banner";
            }
        };
    }

    public void insert(List<Banner> list) {
        // Room's guard that throws if a blocking DAO call is made inside a coroutine-based
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction. If any row throws, endTransaction runs
        // without setTransactionSuccessful and every row in the list is rolled back. An empty list
        // commits nothing.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfBanner.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is borrowed before the transaction and released in finally, so it goes
        // back to the pool even when the delete fails.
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

    public LiveData<List<Banner>> getBanners() {
        // The query object belongs to the callable for as long as the LiveData lives, because
        // call() runs again on every invalidation; it is released only in finalize.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from banner", 0);
        // createLiveData re-runs call() off the main thread whenever the banner table is
        // invalidated while the LiveData has observers.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"banner"}, new Callable<List<Banner>>() {
            public List<Banner> call() throws Exception {
                Cursor query = BannerDao_Impl.this.__db.query(statement, null);
                try {
                    // Columns are looked up by name, so the column order in the table does not
                    // matter; a missing column throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(query, "image");
                    int linkIndex = CursorUtil.getColumnIndexOrThrow(query, "link");
                    int textIndex = CursorUtil.getColumnIndexOrThrow(query, "text");
                    // Sized to the row count; an empty table yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Banner banner = new Banner();
                        // The id is read back as an int, although it is bound as a long when
                        // written.
                        banner.id = query.getInt(idIndex);
                        banner.setImage(query.getString(imageIndex));
                        banner.setLink(query.getString(linkIndex));
                        banner.setText(query.getString(textIndex));
                        arrayList.add(banner);
                    }
                    query.close();
                    return arrayList;
                } catch (Throwable th) {
                    // The cursor is closed on the failure path too, before the exception is
                    // rethrown to Room.
                    query.close();
                    throw th;
                }
            }

            public void finalize() {
                statement.release();
            }
        });
    }

    public List<Banner> getBannersSync() {
        // A one-shot read that blocks the caller; the statement is used once, so it is released in
        // finally along with the cursor.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from banner", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = this.__db.query(statement, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(query, "image");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(query, "link");
            int textIndex = CursorUtil.getColumnIndexOrThrow(query, "text");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Banner banner = new Banner();
                banner.id = query.getInt(idIndex);
                banner.setImage(query.getString(imageIndex));
                banner.setLink(query.getString(linkIndex));
                banner.setText(query.getString(textIndex));
                arrayList.add(banner);
            }
            return arrayList;
        } finally {
            query.close();
            statement.release();
        }
    }
}
