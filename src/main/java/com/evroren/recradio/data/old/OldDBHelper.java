/*
 * Opens the legacy "RadioRecord" SQLite database at version 6 and gives read and drop access to
 * its favorites table. Creation drops the other legacy tables and creates favorites; an upgrade
 * from version 4 rebuilds favorites from the older column set, and every upgrade then reruns
 * creation. Favorites are read by content_type, "track" or "show", into OldFavorite lists.
 */
package com.evroren.recradio.data.old;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class OldDBHelper extends SQLiteOpenHelper {
    public static final String CONTENT_TYPE_SHOW = "show";
    public static final String CONTENT_TYPE_TRACK = "track";
    final Context context;

    public OldDBHelper(Context context) {
        // Version 6; any older database on the device goes through onUpgrade.
        super(context, "RadioRecord", null, 6);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate also ends every upgrade, so these tables are dropped whatever the old version
        // was; CREATE IF NOT EXISTS leaves existing favorites rows in place.
        db.execSQL("DROP TABLE IF EXISTS subscribe");
        db.execSQL("DROP TABLE IF EXISTS downloaded");
        db.execSQL("DROP TABLE IF EXISTS stations");
        db.execSQL("DROP TABLE IF EXISTS banners");
        db.execSQL("DROP TABLE IF EXISTS tickets");
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS favorites(id integer primary key autoincrement,song text,title text,link text,image600 text,content_type text,playlist text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int version, int i) {
        // Only version 4 is rebuilt; other old versions go straight to onCreate.
        if (version == 4) {
            db.execSQL("DROP TABLE IF EXISTS stations");
            db.execSQL("BEGIN TRANSACTION;");
            db.execSQL("ALTER TABLE favorites RENAME TO _favorites_old;");
            db.execSQL("CREATE TABLE favorites(id integer primary key autoincrement,song text,title text,link text,image600 text,content_type text,playlist text);");
            // Column mapping: title to song, artist to title, url to link, cover_url to image600,
            // entity to content_type, description to playlist.
            db.execSQL("INSERT INTO favorites (song, title, link, image600, content_type, playlist)  SELECT title, artist, url, cover_url, entity, description  FROM _favorites_old;");
            db.execSQL("COMMIT;");
            db.execSQL("DROP TABLE IF EXISTS _favorites_old");
        }
        onCreate(db);
    }

    public boolean hasFavoritesTable() {
        final SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {
            // Counts sqlite_master rows for a table named favorites, which is 0 once dropFavorites
            // has run.
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[] {"table", "favorites"});
            // COUNT(*) yields one row, so false comes from a zero count.
            if (cursor.moveToFirst()) {
                return cursor.getInt(0) > 0;
            }
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void dropFavorites() {
        final SQLiteDatabase db = getWritableDatabase();
        // IF EXISTS makes a repeated drop a no-op.
        db.execSQL("DROP TABLE IF EXISTS favorites");
    }

    public @NonNull List<OldFavorite> getTrackFavorites() {
        return getFavorites(CONTENT_TYPE_TRACK);
    }

    public @NonNull List<OldFavorite> getPodcastFavorites() {
        return getFavorites(CONTENT_TYPE_SHOW);
    }

    private @NonNull List<OldFavorite> getFavorites(String contentType) {
        List<OldFavorite> tracks = new ArrayList<>();
        Cursor cursor = null;
        final SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Rows come newest first because of the descending id order.
            cursor = db.query("favorites", null, "content_type = ?", new String[] {contentType}, null, null, "id DESC");
            if (cursor.moveToFirst()) {
                final int linkIndex;
                final int imageUrlIndex;
                final int artistIndex;
                final int titleIndex;
                // Column indexes are looked up once, before the loop.
                linkIndex = cursor.getColumnIndex("link");
                imageUrlIndex = cursor.getColumnIndex("image600");
                artistIndex = cursor.getColumnIndex("song");
                titleIndex = cursor.getColumnIndex("title");
                do {
                    // Arguments are link, image600, song as the artist and title, in that order.
                    final OldFavorite track = new OldFavorite(cursor.getString(linkIndex), cursor.getString(imageUrlIndex),
                            cursor.getString(artistIndex), cursor.getString(titleIndex));
                    tracks.add(track);
                } while (cursor.moveToNext());
            }
        } catch (Throwable throwable) {
            // A read error is logged and the rows read so far are returned, possibly none.
            Timber.e(throwable);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Closes the helper's database, so the next read through this helper reopens it.
            close();
        }
        return tracks;
    }

}
