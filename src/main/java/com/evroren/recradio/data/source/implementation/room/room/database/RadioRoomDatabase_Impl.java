/*
 * Defines an eighteen-table SQLite schema for a Room database and provides eighteen DAO getters
 * over it. When a file is opened, Room's open helper calls the anonymous delegate. On a new
 * install the delegate creates every table. For a destructive rebuild it drops them all. After
 * migrations it compares each table's real shape with the expected one. The invalidation tracker
 * gets the same table names so observers hear about writes, and clearAllTables empties every table
 * in one transaction. Each getter builds its DAO once, lazily, and then returns the cached
 * instance.
 */
package com.evroren.recradio.data.source.implementation.room.room.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evroren.recradio.data.source.implementation.room.room.dao.BannerDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.BannerDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.CityDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.CityDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastTrackDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteStationDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteStationDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteTrackDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.NewsletterDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.NewsletterDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastTrackDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastsOrdersDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastsOrdersDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentSearchDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentSearchDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentlyListenedTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentlyListenedTrackDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.SkuDataDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.SkuDataDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationListenedDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationListenedDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationOrdersDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationOrdersDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationTagDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationTagDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.TicketDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.TicketDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Subclass of RadioRoomDatabase that supplies what Room asks a database class for: the open helper
 * with its schema delegate, the invalidation tracker and table clearing, plus concrete DAO
 * getters. Each DAO is constructed with this database instance, so all of them work through the
 * same open helper, transactions and invalidation tracker.
 */
public final class RadioRoomDatabase_Impl extends RadioRoomDatabase {
    /**
     * Cached DAO instances, null until their getter runs for the first time. They are volatile so
     * that a thread reading one outside the synchronized block sees an object fully published by
     * another thread inside it. Without volatile, the unlocked fast path in the getters could
     * observe a stale null or an incompletely built reference.
     */
    private volatile BannerDao _bannerDao;
    private volatile CityDao _cityDao;
    private volatile FavoritePodcastDao _favoritePodcastDao;
    private volatile FavoritePodcastTrackDao _favoritePodcastTrackDao;
    private volatile FavoriteStationDao _favoriteStationDao;
    private volatile FavoriteTrackDao _favoriteTrackDao;
    private volatile NewsletterDao _newsletterDao;
    private volatile PodcastDao _podcastDao;
    private volatile PodcastTrackDao _podcastTrackDao;
    private volatile PodcastsOrdersDao _podcastsOrdersDao;
    private volatile RecentSearchDao _recentSearchDao;
    private volatile RecentlyListenedTrackDao _recentlyListenedTrackDao;
    private volatile SkuDataDao _skuDataDao;
    /**
     * Backs stationDao(); every field here follows the same lazy pattern, and this class only ever
     * assigns new instances to them, never null.
     */
    private volatile StationDao _stationDao;
    private volatile StationListenedDao _stationListenedDao;
    private volatile StationOrdersDao _stationOrdersDao;
    private volatile StationTagDao _stationTagDao;
    private volatile TicketDao _ticketDao;

    /**
     * Builds the SQLite open helper Room uses for its connections. The RoomOpenHelper wraps the
     * schema delegate below and is installed as the SupportSQLite callback, so creation, upgrade
     * and open events all pass through the delegate's methods. The helper itself comes from the
     * factory held in the configuration, so whoever built that configuration chooses the SQLite
     * implementation.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 18 is given to the delegate; RoomOpenHelper compares it with the version
        // stored in the file to decide between creating, migrating or just opening. The two
        // strings passed at the end are the identity hash and a legacy hash. The first must be
        // identical to the value createAllTables writes into room_master_table, otherwise Room
        // refuses to open a file whose stored hash does not match.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
            // Called for a brand-new database file, before onCreate. Every statement uses IF NOT
            // EXISTS, so a table that already exists is left untouched rather than raising an
            // error.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Station rows are keyed directly by the integer id column, so two rows with the
                // same id cannot coexist. prefix and tooltip are the only text columns declared
                // NOT NULL; station_tags holds a station's tags in one TEXT value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `station` (`id` INTEGER NOT NULL, `prefix` TEXT NOT NULL, `title` TEXT, `shortTitle` TEXT, `phone` TEXT, `iconGray` TEXT, `iconFillColored` TEXT, `iconFillWhite` TEXT, `isNew` INTEGER NOT NULL, `stream64` TEXT, `stream128` TEXT, `stream320` TEXT, `streamHls` TEXT, `tooltip` TEXT NOT NULL, `station_tags` TEXT, `shareUrl` TEXT, `bgImage` TEXT, PRIMARY KEY(`id`))");
                // Here id is an ordinary NOT NULL column and the AUTOINCREMENT key is order, so
                // the same id may be stored more than once. When SQLite assigns order, rows get
                // increasing values in insertion sequence. Example on an empty table: inserting
                // tags with ids 7, 3 and 7 gives order values 1, 2 and 3.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stationTag` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `isGenre` INTEGER NOT NULL, `svg` TEXT)");
                // Banner ids are assigned by SQLite; with AUTOINCREMENT the highest used value is
                // kept in sqlite_sequence, so a deleted id is not handed out again.
                db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `link` TEXT, `text` TEXT)");
                // Same id/order split as stationTag. Names such as order collide with SQL
                // keywords, which is why every identifier in these statements is wrapped in
                // backticks. new_tracks_count and trackCount are NOT NULL integers, so each
                // podcast row must carry both counts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `podcast` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT, `coverHorizontal` TEXT, `coverVertical` TEXT, `shareUrl` TEXT, `isNew` INTEGER NOT NULL, `new_tracks_count` INTEGER NOT NULL, `trackCount` INTEGER NOT NULL)");
                // createdAt is a NOT NULL INTEGER; the id is assigned by SQLite as in banner.
                db.execSQL("CREATE TABLE IF NOT EXISTS `newsletter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `picture` TEXT, `link` TEXT, `createdAt` INTEGER NOT NULL)");
                // Each podcast track stores a podcast's id in podcastId, but no FOREIGN KEY is
                // declared, so SQLite neither checks that such a podcast row exists nor removes
                // tracks when one is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `podcastTrack` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `podcastId` INTEGER NOT NULL, `artist` TEXT, `song` TEXT, `image100` TEXT, `image600` TEXT, `link` TEXT, `noFav` INTEGER NOT NULL, `playlist` TEXT, `shareUrl` TEXT, `isNew` INTEGER NOT NULL)");
                // Every ticket column except the key is nullable TEXT, including date and month,
                // which are kept as text rather than integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ticket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `city` TEXT, `button` TEXT, `button_link` TEXT, `date` TEXT, `month` TEXT, `image` TEXT, `link` TEXT)");
                // Same columns as recentlyListenedTrack plus syncStatus, which is TEXT NOT NULL
                // with no default declared, so every insert must supply it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favoriteTrack` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist` TEXT, `song` TEXT, `time` INTEGER NOT NULL, `service` TEXT, `itunesUrl` TEXT, `listenUrl` TEXT, `trackPrice` TEXT, `image100` TEXT, `image600` TEXT, `noFav` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL)");
                // Mirrors podcastTrack column for column and adds the NOT NULL syncStatus text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favoritePodcastTrack` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `podcastId` INTEGER NOT NULL, `artist` TEXT, `song` TEXT, `image100` TEXT, `image600` TEXT, `link` TEXT, `noFav` INTEGER NOT NULL, `playlist` TEXT, `shareUrl` TEXT, `isNew` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL)");
                // Favorite stations keep two integers, position and the generated order key; id is
                // not the primary key, so it is not required to be unique here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favoriteStation` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL)");
                // Favorite podcasts store a NOT NULL count next to the podcast id, with order
                // again as the generated key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favoritePodcast` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncStatus` TEXT NOT NULL)");
                // Cities use the same id/order split, so SQLite-assigned order values follow
                // insertion order.
                db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
                // Recent searches need non-null text; duplicate texts are allowed because only the
                // generated id is unique.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recentSearch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL)");
                // SkuData is the one table keyed by a TEXT column: sku is NOT NULL and unique, so
                // a second row with the same sku violates the primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SkuData` (`sku` TEXT NOT NULL, `description` TEXT, `price` TEXT, `title` TEXT, `type` TEXT, PRIMARY KEY(`sku`))");
                // Same layout as favoriteTrack without syncStatus.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recentlyListenedTrack` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist` TEXT, `song` TEXT, `time` INTEGER NOT NULL, `service` TEXT, `itunesUrl` TEXT, `listenUrl` TEXT, `trackPrice` TEXT, `image100` TEXT, `image600` TEXT, `noFav` INTEGER NOT NULL)");
                // A single-column table: the primary key on stationId means each station id can
                // appear at most once, so the table works as a set of ids.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stationListened` (`stationId` INTEGER NOT NULL, PRIMARY KEY(`stationId`))");
                // One row per station id, holding a NOT NULL order supplied by the caller. Unlike
                // the tables above, order here is a plain integer and not generated, so two
                // stations may share the same order value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stationOrdered` (`stationId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`stationId`))");
                // Podcast counterpart of stationOrdered: podcastId is the key and order is
                // supplied by the caller.
                db.execSQL("CREATE TABLE IF NOT EXISTS `podcastsOrdered` (`podcastId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`podcastId`))");
                // Room's own bookkeeping table, kept apart from the app's tables. It is not
                // dropped in dropAllTables, cleared in clearAllTables or listed in the
                // invalidation tracker.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at the fixed key, so running this again
                // overwrites the stored hash instead of adding a row. The written hash must stay
                // equal to the identity hash passed to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f647df3bf19848ad354b7319cf28398')");
            }

            // Drops every app table; RoomOpenHelper calls this when the database is rebuilt
            // destructively, and createAllTables then recreates the schema. IF EXISTS lets each
            // drop succeed when the table is absent from the file.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // No table declares a foreign key, so the order of these drops does not matter. A
                // new table must be added both here and in createAllTables; otherwise a
                // destructive rebuild keeps the old table and its old shape, because CREATE IF NOT
                // EXISTS skips it.
                db.execSQL("DROP TABLE IF EXISTS `station`");
                db.execSQL("DROP TABLE IF EXISTS `stationTag`");
                db.execSQL("DROP TABLE IF EXISTS `banner`");
                db.execSQL("DROP TABLE IF EXISTS `podcast`");
                db.execSQL("DROP TABLE IF EXISTS `newsletter`");
                db.execSQL("DROP TABLE IF EXISTS `podcastTrack`");
                db.execSQL("DROP TABLE IF EXISTS `ticket`");
                db.execSQL("DROP TABLE IF EXISTS `favoriteTrack`");
                db.execSQL("DROP TABLE IF EXISTS `favoritePodcastTrack`");
                db.execSQL("DROP TABLE IF EXISTS `favoriteStation`");
                db.execSQL("DROP TABLE IF EXISTS `favoritePodcast`");
                db.execSQL("DROP TABLE IF EXISTS `city`");
                db.execSQL("DROP TABLE IF EXISTS `recentSearch`");
                db.execSQL("DROP TABLE IF EXISTS `SkuData`");
                db.execSQL("DROP TABLE IF EXISTS `recentlyListenedTrack`");
                db.execSQL("DROP TABLE IF EXISTS `stationListened`");
                db.execSQL("DROP TABLE IF EXISTS `stationOrdered`");
                db.execSQL("DROP TABLE IF EXISTS `podcastsOrdered`");
            }

            // Runs once after createAllTables on a new file and passes the database to every
            // RoomDatabase.Callback registered for this database. mCallbacks may be null, and then
            // nothing is forwarded.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (RadioRoomDatabase_Impl.this.mCallbacks != null) {
                    // Callbacks are invoked by index in list order.
                    int size = RadioRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RadioRoomDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            // Runs each time the file is opened, after any creation or migration has finished.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open connection first so that the tracker setup and the callbacks
                // below run with mDatabase already set.
                RadioRoomDatabase_Impl.this.mDatabase = db;
                // Prepares the invalidation tracker on this connection on every open and before
                // the callbacks run, so that writes to the tables named in
                // createInvalidationTracker are noticed.
                RadioRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (RadioRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = RadioRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RadioRoomDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            // Removes Room's FTS synchronization triggers through DBUtil before any migration
            // runs.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Runs after migrations. For each of the eighteen tables it builds the expected
            // TableInfo and reads the real one with TableInfo.read. At the first table that
            // differs it throws IllegalStateException naming the table, its model class and both
            // descriptions. Tables are checked in createAllTables order, so the error reports the
            // earliest mismatch in that order. A change to a table's schema needs the matching
            // change here, or every migrated database fails this check.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void validateMigration(SupportSQLiteDatabase db) {
                // Each Column takes the name, the declared type, whether it is NOT NULL, and its
                // position in the primary key, 0 meaning not part of it. The map capacity equals
                // the table's column count, 17 for station.
                HashMap hashMap = new HashMap(17);
                // id is position 1 of the primary key and NOT NULL, matching PRIMARY KEY(`id`) in
                // the CREATE statement.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                hashMap.put("prefix", new TableInfo.Column("prefix", "TEXT", true, 0));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                hashMap.put("shortTitle", new TableInfo.Column("shortTitle", "TEXT", false, 0));
                hashMap.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
                hashMap.put("iconGray", new TableInfo.Column("iconGray", "TEXT", false, 0));
                hashMap.put("iconFillColored", new TableInfo.Column("iconFillColored", "TEXT", false, 0));
                hashMap.put("iconFillWhite", new TableInfo.Column("iconFillWhite", "TEXT", false, 0));
                hashMap.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0));
                hashMap.put("stream64", new TableInfo.Column("stream64", "TEXT", false, 0));
                hashMap.put("stream128", new TableInfo.Column("stream128", "TEXT", false, 0));
                hashMap.put("stream320", new TableInfo.Column("stream320", "TEXT", false, 0));
                hashMap.put("streamHls", new TableInfo.Column("streamHls", "TEXT", false, 0));
                hashMap.put("tooltip", new TableInfo.Column("tooltip", "TEXT", true, 0));
                hashMap.put("station_tags", new TableInfo.Column("station_tags", "TEXT", false, 0));
                hashMap.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0));
                hashMap.put("bgImage", new TableInfo.Column("bgImage", "TEXT", false, 0));
                // The expected table declares no foreign keys and, in the last argument, no
                // indices, matching the CREATE statement.
                HashSet foreignKeys = new HashSet(0);
                TableInfo tableInfo = new TableInfo("station", hashMap, foreignKeys, new HashSet(0));
                TableInfo tableInfo2 = TableInfo.read(db, "station");
                // A difference in any column's name, type affinity, nullability or key position
                // makes equals false, and so does an extra or missing column, since the whole
                // column map is compared.
                if (!tableInfo.equals(tableInfo2)) {
                    // Both descriptions go into the message so that a failed migration shows
                    // exactly which columns disagree.
                    throw new IllegalStateException("Migration didn't properly handle station(com.evroren.recradio.data.model.stations.Station).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
                }
                // stationTag's key is order, so order gets key position 1 and id gets 0.
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                hashMap2.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                hashMap2.put("isGenre", new TableInfo.Column("isGenre", "INTEGER", true, 0));
                hashMap2.put("svg", new TableInfo.Column("svg", "TEXT", false, 0));
                HashSet foreignKeys2 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("stationTag", hashMap2, foreignKeys2, new HashSet(0));
                TableInfo tableInfo4 = TableInfo.read(db, "stationTag");
                if (!tableInfo3.equals(tableInfo4)) {
                    throw new IllegalStateException("Migration didn't properly handle stationTag(com.evroren.recradio.data.model.stations.StationTag).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo4);
                }
                // banner: four columns, keyed by id.
                HashMap hashMap3 = new HashMap(4);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                hashMap3.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                hashMap3.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                hashMap3.put("text", new TableInfo.Column("text", "TEXT", false, 0));
                HashSet foreignKeys3 = new HashSet(0);
                TableInfo tableInfo5 = new TableInfo("banner", hashMap3, foreignKeys3, new HashSet(0));
                TableInfo tableInfo6 = TableInfo.read(db, "banner");
                if (!tableInfo5.equals(tableInfo6)) {
                    throw new IllegalStateException("Migration didn't properly handle banner(com.evroren.recradio.data.model.banners.Banner).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfo6);
                }
                // podcast: ten columns, with order as the key and both count columns NOT NULL.
                HashMap hashMap4 = new HashMap(10);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                hashMap4.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                hashMap4.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                hashMap4.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                hashMap4.put("coverHorizontal", new TableInfo.Column("coverHorizontal", "TEXT", false, 0));
                hashMap4.put("coverVertical", new TableInfo.Column("coverVertical", "TEXT", false, 0));
                hashMap4.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0));
                hashMap4.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0));
                hashMap4.put("new_tracks_count", new TableInfo.Column("new_tracks_count", "INTEGER", true, 0));
                hashMap4.put("trackCount", new TableInfo.Column("trackCount", "INTEGER", true, 0));
                HashSet foreignKeys4 = new HashSet(0);
                TableInfo tableInfo7 = new TableInfo("podcast", hashMap4, foreignKeys4, new HashSet(0));
                TableInfo tableInfo8 = TableInfo.read(db, "podcast");
                if (!tableInfo7.equals(tableInfo8)) {
                    throw new IllegalStateException("Migration didn't properly handle podcast(com.evroren.recradio.data.model.podcasts.Podcast).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfo8);
                }
                // newsletter: createdAt must also be NOT NULL in the real table.
                HashMap hashMap5 = new HashMap(5);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                hashMap5.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                hashMap5.put("picture", new TableInfo.Column("picture", "TEXT", false, 0));
                hashMap5.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                hashMap5.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
                HashSet foreignKeys5 = new HashSet(0);
                TableInfo tableInfo9 = new TableInfo("newsletter", hashMap5, foreignKeys5, new HashSet(0));
                TableInfo tableInfo10 = TableInfo.read(db, "newsletter");
                if (!tableInfo9.equals(tableInfo10)) {
                    throw new IllegalStateException("Migration didn't properly handle newsletter(com.evroren.recradio.data.model.newsletters.Newsletter).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfo10);
                }
                // podcastTrack: twelve columns with order as the key.
                HashMap hashMap6 = new HashMap(12);
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                hashMap6.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                hashMap6.put("podcastId", new TableInfo.Column("podcastId", "INTEGER", true, 0));
                hashMap6.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
                hashMap6.put("song", new TableInfo.Column("song", "TEXT", false, 0));
                hashMap6.put("image100", new TableInfo.Column("image100", "TEXT", false, 0));
                hashMap6.put("image600", new TableInfo.Column("image600", "TEXT", false, 0));
                hashMap6.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                hashMap6.put("noFav", new TableInfo.Column("noFav", "INTEGER", true, 0));
                hashMap6.put("playlist", new TableInfo.Column("playlist", "TEXT", false, 0));
                hashMap6.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0));
                hashMap6.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0));
                HashSet foreignKeys6 = new HashSet(0);
                TableInfo tableInfo11 = new TableInfo("podcastTrack", hashMap6, foreignKeys6, new HashSet(0));
                TableInfo tableInfo12 = TableInfo.read(db, "podcastTrack");
                if (!tableInfo11.equals(tableInfo12)) {
                    throw new IllegalStateException("Migration didn't properly handle podcastTrack(com.evroren.recradio.data.model.podcast.PodcastTrack).\n Expected:\n" + tableInfo11 + "\n Found:\n" + tableInfo12);
                }
                // ticket: nine columns, only id NOT NULL.
                HashMap hashMap7 = new HashMap(9);
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                hashMap7.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                hashMap7.put("city", new TableInfo.Column("city", "TEXT", false, 0));
                hashMap7.put("button", new TableInfo.Column("button", "TEXT", false, 0));
                hashMap7.put("button_link", new TableInfo.Column("button_link", "TEXT", false, 0));
                hashMap7.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                hashMap7.put("month", new TableInfo.Column("month", "TEXT", false, 0));
                hashMap7.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                hashMap7.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                HashSet foreignKeys7 = new HashSet(0);
                TableInfo tableInfo13 = new TableInfo("ticket", hashMap7, foreignKeys7, new HashSet(0));
                TableInfo tableInfo14 = TableInfo.read(db, "ticket");
                if (!tableInfo13.equals(tableInfo14)) {
                    throw new IllegalStateException("Migration didn't properly handle ticket(com.evroren.recradio.data.model.tickets.Ticket).\n Expected:\n" + tableInfo13 + "\n Found:\n" + tableInfo14);
                }
                // favoriteTrack: thirteen columns, the twelve of recentlyListenedTrack plus
                // syncStatus.
                HashMap hashMap8 = new HashMap(13);
                hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                hashMap8.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                hashMap8.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
                hashMap8.put("song", new TableInfo.Column("song", "TEXT", false, 0));
                hashMap8.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                hashMap8.put("service", new TableInfo.Column("service", "TEXT", false, 0));
                hashMap8.put("itunesUrl", new TableInfo.Column("itunesUrl", "TEXT", false, 0));
                hashMap8.put("listenUrl", new TableInfo.Column("listenUrl", "TEXT", false, 0));
                hashMap8.put("trackPrice", new TableInfo.Column("trackPrice", "TEXT", false, 0));
                hashMap8.put("image100", new TableInfo.Column("image100", "TEXT", false, 0));
                hashMap8.put("image600", new TableInfo.Column("image600", "TEXT", false, 0));
                hashMap8.put("noFav", new TableInfo.Column("noFav", "INTEGER", true, 0));
                hashMap8.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0));
                HashSet foreignKeys8 = new HashSet(0);
                TableInfo tableInfo15 = new TableInfo("favoriteTrack", hashMap8, foreignKeys8, new HashSet(0));
                TableInfo tableInfo16 = TableInfo.read(db, "favoriteTrack");
                if (!tableInfo15.equals(tableInfo16)) {
                    throw new IllegalStateException("Migration didn't properly handle favoriteTrack(com.evroren.recradio.data.model.station.FavoriteTrack).\n Expected:\n" + tableInfo15 + "\n Found:\n" + tableInfo16);
                }
                // favoritePodcastTrack: podcastTrack's twelve columns plus syncStatus, thirteen in
                // all.
                HashMap hashMap9 = new HashMap(13);
                hashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                hashMap9.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                hashMap9.put("podcastId", new TableInfo.Column("podcastId", "INTEGER", true, 0));
                hashMap9.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
                hashMap9.put("song", new TableInfo.Column("song", "TEXT", false, 0));
                hashMap9.put("image100", new TableInfo.Column("image100", "TEXT", false, 0));
                hashMap9.put("image600", new TableInfo.Column("image600", "TEXT", false, 0));
                hashMap9.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                hashMap9.put("noFav", new TableInfo.Column("noFav", "INTEGER", true, 0));
                hashMap9.put("playlist", new TableInfo.Column("playlist", "TEXT", false, 0));
                hashMap9.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0));
                hashMap9.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0));
                hashMap9.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0));
                HashSet foreignKeys9 = new HashSet(0);
                TableInfo tableInfo17 = new TableInfo("favoritePodcastTrack", hashMap9, foreignKeys9, new HashSet(0));
                TableInfo tableInfo18 = TableInfo.read(db, "favoritePodcastTrack");
                if (!tableInfo17.equals(tableInfo18)) {
                    throw new IllegalStateException("Migration didn't properly handle favoritePodcastTrack(com.evroren.recradio.data.model.podcast.FavoritePodcastTrack).\n Expected:\n" + tableInfo17 + "\n Found:\n" + tableInfo18);
                }
                // favoriteStation: four columns, all NOT NULL.
                HashMap hashMap10 = new HashMap(4);
                hashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                hashMap10.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                hashMap10.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                hashMap10.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0));
                HashSet foreignKeys10 = new HashSet(0);
                TableInfo tableInfo19 = new TableInfo("favoriteStation", hashMap10, foreignKeys10, new HashSet(0));
                TableInfo tableInfo20 = TableInfo.read(db, "favoriteStation");
                if (!tableInfo19.equals(tableInfo20)) {
                    throw new IllegalStateException("Migration didn't properly handle favoriteStation(com.evroren.recradio.data.model.stations.FavoriteStation).\n Expected:\n" + tableInfo19 + "\n Found:\n" + tableInfo20);
                }
                // favoritePodcast: four columns; order is key position 1 even though it is
                // declared third.
                HashMap hashMap11 = new HashMap(4);
                hashMap11.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                hashMap11.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
                hashMap11.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                hashMap11.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0));
                HashSet foreignKeys11 = new HashSet(0);
                TableInfo tableInfo21 = new TableInfo("favoritePodcast", hashMap11, foreignKeys11, new HashSet(0));
                TableInfo tableInfo22 = TableInfo.read(db, "favoritePodcast");
                if (!tableInfo21.equals(tableInfo22)) {
                    throw new IllegalStateException("Migration didn't properly handle favoritePodcast(com.evroren.recradio.data.model.podcast.FavoritePodcast).\n Expected:\n" + tableInfo21 + "\n Found:\n" + tableInfo22);
                }
                // city: three columns, with only name nullable.
                HashMap hashMap12 = new HashMap(3);
                hashMap12.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                hashMap12.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                hashMap12.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                HashSet foreignKeys12 = new HashSet(0);
                TableInfo tableInfo23 = new TableInfo("city", hashMap12, foreignKeys12, new HashSet(0));
                TableInfo tableInfo24 = TableInfo.read(db, "city");
                if (!tableInfo23.equals(tableInfo24)) {
                    throw new IllegalStateException("Migration didn't properly handle city(com.evroren.recradio.data.model.cities.City).\n Expected:\n" + tableInfo23 + "\n Found:\n" + tableInfo24);
                }
                // recentSearch: text must be NOT NULL.
                HashMap hashMap13 = new HashMap(2);
                hashMap13.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                hashMap13.put("text", new TableInfo.Column("text", "TEXT", true, 0));
                HashSet foreignKeys13 = new HashSet(0);
                TableInfo tableInfo25 = new TableInfo("recentSearch", hashMap13, foreignKeys13, new HashSet(0));
                TableInfo tableInfo26 = TableInfo.read(db, "recentSearch");
                if (!tableInfo25.equals(tableInfo26)) {
                    throw new IllegalStateException("Migration didn't properly handle recentSearch(com.evroren.recradio.data.model.recent.RecentSearch).\n Expected:\n" + tableInfo25 + "\n Found:\n" + tableInfo26);
                }
                // SkuData: the text column sku is key position 1.
                HashMap hashMap14 = new HashMap(5);
                hashMap14.put("sku", new TableInfo.Column("sku", "TEXT", true, 1));
                hashMap14.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                hashMap14.put("price", new TableInfo.Column("price", "TEXT", false, 0));
                hashMap14.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                hashMap14.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                HashSet foreignKeys14 = new HashSet(0);
                TableInfo tableInfo27 = new TableInfo("SkuData", hashMap14, foreignKeys14, new HashSet(0));
                TableInfo tableInfo28 = TableInfo.read(db, "SkuData");
                if (!tableInfo27.equals(tableInfo28)) {
                    throw new IllegalStateException("Migration didn't properly handle SkuData(com.evroren.recradio.data.model.sku.SkuData).\n Expected:\n" + tableInfo27 + "\n Found:\n" + tableInfo28);
                }
                // recentlyListenedTrack: twelve columns, with no syncStatus.
                HashMap hashMap15 = new HashMap(12);
                hashMap15.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                hashMap15.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                hashMap15.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
                hashMap15.put("song", new TableInfo.Column("song", "TEXT", false, 0));
                hashMap15.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                hashMap15.put("service", new TableInfo.Column("service", "TEXT", false, 0));
                hashMap15.put("itunesUrl", new TableInfo.Column("itunesUrl", "TEXT", false, 0));
                hashMap15.put("listenUrl", new TableInfo.Column("listenUrl", "TEXT", false, 0));
                hashMap15.put("trackPrice", new TableInfo.Column("trackPrice", "TEXT", false, 0));
                hashMap15.put("image100", new TableInfo.Column("image100", "TEXT", false, 0));
                hashMap15.put("image600", new TableInfo.Column("image600", "TEXT", false, 0));
                hashMap15.put("noFav", new TableInfo.Column("noFav", "INTEGER", true, 0));
                HashSet foreignKeys15 = new HashSet(0);
                TableInfo tableInfo29 = new TableInfo("recentlyListenedTrack", hashMap15, foreignKeys15, new HashSet(0));
                TableInfo tableInfo30 = TableInfo.read(db, "recentlyListenedTrack");
                if (!tableInfo29.equals(tableInfo30)) {
                    throw new IllegalStateException("Migration didn't properly handle recentlyListenedTrack(com.evroren.recradio.data.model.station.RecentlyListenedTrack).\n Expected:\n" + tableInfo29 + "\n Found:\n" + tableInfo30);
                }
                // stationListened: its single column is also the key.
                HashMap hashMap16 = new HashMap(1);
                hashMap16.put("stationId", new TableInfo.Column("stationId", "INTEGER", true, 1));
                HashSet foreignKeys16 = new HashSet(0);
                TableInfo tableInfo31 = new TableInfo("stationListened", hashMap16, foreignKeys16, new HashSet(0));
                TableInfo tableInfo32 = TableInfo.read(db, "stationListened");
                if (!tableInfo31.equals(tableInfo32)) {
                    throw new IllegalStateException("Migration didn't properly handle stationListened(com.evroren.recradio.data.model.stations.StationListened).\n Expected:\n" + tableInfo31 + "\n Found:\n" + tableInfo32);
                }
                // stationOrdered: stationId is the key, and order is an ordinary NOT NULL column
                // with key position 0.
                HashMap hashMap17 = new HashMap(2);
                hashMap17.put("stationId", new TableInfo.Column("stationId", "INTEGER", true, 1));
                hashMap17.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
                HashSet foreignKeys17 = new HashSet(0);
                TableInfo tableInfo33 = new TableInfo("stationOrdered", hashMap17, foreignKeys17, new HashSet(0));
                TableInfo tableInfo34 = TableInfo.read(db, "stationOrdered");
                if (!tableInfo33.equals(tableInfo34)) {
                    throw new IllegalStateException("Migration didn't properly handle stationOrdered(com.evroren.recradio.data.model.stations.StationOrdered).\n Expected:\n" + tableInfo33 + "\n Found:\n" + tableInfo34);
                }
                // podcastsOrdered: same shape as stationOrdered, with podcastId as the key.
                HashMap hashMap18 = new HashMap(2);
                hashMap18.put("podcastId", new TableInfo.Column("podcastId", "INTEGER", true, 1));
                hashMap18.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
                HashSet foreignKeys18 = new HashSet(0);
                TableInfo tableInfo35 = new TableInfo("podcastsOrdered", hashMap18, foreignKeys18, new HashSet(0));
                TableInfo tableInfo36 = TableInfo.read(db, "podcastsOrdered");
                if (!tableInfo35.equals(tableInfo36)) {
                    throw new IllegalStateException("Migration didn't properly handle podcastsOrdered(com.evroren.recradio.data.model.podcast.PodcastsOrdered).\n Expected:\n" + tableInfo35 + "\n Found:\n" + tableInfo36);
                }
            }
        }, "2f647df3bf19848ad354b7319cf28398", "a7320d36100eaef075382af7bf527df0");
        // Builds a SupportSQLite configuration from Room's, using the same context and file name;
        // a null name gives an in-memory database.
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = new SupportSQLiteOpenHelper.Configuration.Builder(context);
        builder.name(configuration.name);
        // The RoomOpenHelper built above is the callback, so every create, upgrade and open event
        // reaches the delegate.
        builder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = builder.build();
        // The factory from Room's configuration creates the actual helper.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Builds the tracker that tells observers when a table changes. The two empty maps mean there
     * are no shadow tables and no views to map, and the eighteen names listed are the tables it
     * watches.
     */
    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // These names must match the created tables; a table added to createAllTables but left out
        // here would never signal its changes to observers.
        return new InvalidationTracker(this, hashMap, hashMap2, "station", "stationTag", "banner", "podcast", "newsletter", "podcastTrack", "ticket", "favoriteTrack", "favoritePodcastTrack", "favoriteStation", "favoritePodcast", "city", "recentSearch", "SkuData", "recentlyListenedTrack", "stationListened", "stationOrdered", "podcastsOrdered");
    }

    /**
     * Empties all eighteen tables without dropping them, then compacts the file.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes run in one transaction. If any of them throws, setTransactionSuccessful
            // is skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            // DELETE keeps the tables and does not reset the AUTOINCREMENT counters in
            // sqlite_sequence. If the highest stationTag order ever assigned was 5, the next tag
            // inserted after clearing gets 6, not 1.
            db.execSQL("DELETE FROM `station`");
            db.execSQL("DELETE FROM `stationTag`");
            db.execSQL("DELETE FROM `banner`");
            db.execSQL("DELETE FROM `podcast`");
            db.execSQL("DELETE FROM `newsletter`");
            db.execSQL("DELETE FROM `podcastTrack`");
            db.execSQL("DELETE FROM `ticket`");
            db.execSQL("DELETE FROM `favoriteTrack`");
            db.execSQL("DELETE FROM `favoritePodcastTrack`");
            db.execSQL("DELETE FROM `favoriteStation`");
            db.execSQL("DELETE FROM `favoritePodcast`");
            db.execSQL("DELETE FROM `city`");
            db.execSQL("DELETE FROM `recentSearch`");
            db.execSQL("DELETE FROM `SkuData`");
            db.execSQL("DELETE FROM `recentlyListenedTrack`");
            db.execSQL("DELETE FROM `stationListened`");
            db.execSQL("DELETE FROM `stationOrdered`");
            db.execSQL("DELETE FROM `podcastsOrdered`");
            super.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike, and commits only if setTransactionSuccessful
            // was reached.
            super.endTransaction();
            // A full write-ahead-log checkpoint copies logged pages back into the main file. The
            // returned cursor is closed at once because only the side effect is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it runs only when no outer transaction is
            // still open on this connection, such as one the caller began before calling this
            // method.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns the single StationDao for this database, created on first use. A non-null cached
     * value is returned without locking. Otherwise the lock on this object is taken and the field
     * is checked again, so two threads racing on first use still construct one instance. Every
     * getter below follows this pattern and locks the same object.
     */
    @Override
    public StationDao stationDao() {
        // Fast path: after the first call, no lock is taken.
        if (this._stationDao != null) {
            return this._stationDao;
        }
        synchronized (this) {
            // Second check under the lock, because another thread may have created the DAO between
            // the unlocked test and acquiring the lock.
            if (this._stationDao == null) {
                this._stationDao = new StationDao_Impl(this);
            }
        }
        return this._stationDao;
    }

    /**
     * StationTagDao, created lazily with the same double-checked pattern as stationDao.
     */
    @Override
    public StationTagDao stationTagDao() {
        if (this._stationTagDao != null) {
            return this._stationTagDao;
        }
        synchronized (this) {
            if (this._stationTagDao == null) {
                this._stationTagDao = new StationTagDao_Impl(this);
            }
        }
        return this._stationTagDao;
    }

    /**
     * BannerDao, built once and then cached in _bannerDao.
     */
    @Override
    public BannerDao bannerDao() {
        if (this._bannerDao != null) {
            return this._bannerDao;
        }
        synchronized (this) {
            if (this._bannerDao == null) {
                this._bannerDao = new BannerDao_Impl(this);
            }
        }
        return this._bannerDao;
    }

    /**
     * PodcastDao; a first call can wait briefly on the shared lock while another getter builds its
     * own DAO.
     */
    @Override
    public PodcastDao podcastDao() {
        if (this._podcastDao != null) {
            return this._podcastDao;
        }
        synchronized (this) {
            if (this._podcastDao == null) {
                this._podcastDao = new PodcastDao_Impl(this);
            }
        }
        return this._podcastDao;
    }

    /**
     * NewsletterDao, built once under the lock.
     */
    @Override
    public NewsletterDao newsletterDao() {
        if (this._newsletterDao != null) {
            return this._newsletterDao;
        }
        synchronized (this) {
            if (this._newsletterDao == null) {
                this._newsletterDao = new NewsletterDao_Impl(this);
            }
        }
        return this._newsletterDao;
    }

    /**
     * PodcastTrackDao, cached after the first call.
     */
    @Override
    public PodcastTrackDao podcastTrackDao() {
        if (this._podcastTrackDao != null) {
            return this._podcastTrackDao;
        }
        synchronized (this) {
            if (this._podcastTrackDao == null) {
                this._podcastTrackDao = new PodcastTrackDao_Impl(this);
            }
        }
        return this._podcastTrackDao;
    }

    /**
     * TicketDao, same lazy pattern.
     */
    @Override
    public TicketDao ticketDao() {
        if (this._ticketDao != null) {
            return this._ticketDao;
        }
        synchronized (this) {
            if (this._ticketDao == null) {
                this._ticketDao = new TicketDao_Impl(this);
            }
        }
        return this._ticketDao;
    }

    /**
     * FavoriteTrackDao, created on demand and reused.
     */
    @Override
    public FavoriteTrackDao favoriteTrackDao() {
        if (this._favoriteTrackDao != null) {
            return this._favoriteTrackDao;
        }
        synchronized (this) {
            if (this._favoriteTrackDao == null) {
                this._favoriteTrackDao = new FavoriteTrackDao_Impl(this);
            }
        }
        return this._favoriteTrackDao;
    }

    /**
     * FavoritePodcastTrackDao, cached in its volatile field.
     */
    @Override
    public FavoritePodcastTrackDao favoritePodcastTrackDao() {
        if (this._favoritePodcastTrackDao != null) {
            return this._favoritePodcastTrackDao;
        }
        synchronized (this) {
            if (this._favoritePodcastTrackDao == null) {
                this._favoritePodcastTrackDao = new FavoritePodcastTrackDao_Impl(this);
            }
        }
        return this._favoritePodcastTrackDao;
    }

    /**
     * FavoriteStationDao, same double-checked creation.
     */
    @Override
    public FavoriteStationDao favoriteStationDao() {
        if (this._favoriteStationDao != null) {
            return this._favoriteStationDao;
        }
        synchronized (this) {
            if (this._favoriteStationDao == null) {
                this._favoriteStationDao = new FavoriteStationDao_Impl(this);
            }
        }
        return this._favoriteStationDao;
    }

    /**
     * FavoritePodcastDao, built once.
     */
    @Override
    public FavoritePodcastDao favoritePodcastDao() {
        if (this._favoritePodcastDao != null) {
            return this._favoritePodcastDao;
        }
        synchronized (this) {
            if (this._favoritePodcastDao == null) {
                this._favoritePodcastDao = new FavoritePodcastDao_Impl(this);
            }
        }
        return this._favoritePodcastDao;
    }

    /**
     * CityDao, created lazily.
     */
    @Override
    public CityDao cityDao() {
        if (this._cityDao != null) {
            return this._cityDao;
        }
        synchronized (this) {
            if (this._cityDao == null) {
                this._cityDao = new CityDao_Impl(this);
            }
        }
        return this._cityDao;
    }

    /**
     * RecentSearchDao, created lazily.
     */
    @Override
    public RecentSearchDao recentSearchDao() {
        if (this._recentSearchDao != null) {
            return this._recentSearchDao;
        }
        synchronized (this) {
            if (this._recentSearchDao == null) {
                this._recentSearchDao = new RecentSearchDao_Impl(this);
            }
        }
        return this._recentSearchDao;
    }

    /**
     * SkuDataDao, created once and cached.
     */
    @Override
    public SkuDataDao skuDataDao() {
        if (this._skuDataDao != null) {
            return this._skuDataDao;
        }
        synchronized (this) {
            if (this._skuDataDao == null) {
                this._skuDataDao = new SkuDataDao_Impl(this);
            }
        }
        return this._skuDataDao;
    }

    /**
     * RecentlyListenedTrackDao, same pattern.
     */
    @Override
    public RecentlyListenedTrackDao recentlyListenedTrackDao() {
        if (this._recentlyListenedTrackDao != null) {
            return this._recentlyListenedTrackDao;
        }
        synchronized (this) {
            if (this._recentlyListenedTrackDao == null) {
                this._recentlyListenedTrackDao = new RecentlyListenedTrackDao_Impl(this);
            }
        }
        return this._recentlyListenedTrackDao;
    }

    /**
     * StationListenedDao, same pattern.
     */
    @Override
    public StationListenedDao stationListenedDao() {
        if (this._stationListenedDao != null) {
            return this._stationListenedDao;
        }
        synchronized (this) {
            if (this._stationListenedDao == null) {
                this._stationListenedDao = new StationListenedDao_Impl(this);
            }
        }
        return this._stationListenedDao;
    }

    /**
     * StationOrdersDao, same pattern.
     */
    @Override
    public StationOrdersDao stationOrdersDao() {
        if (this._stationOrdersDao != null) {
            return this._stationOrdersDao;
        }
        synchronized (this) {
            if (this._stationOrdersDao == null) {
                this._stationOrdersDao = new StationOrdersDao_Impl(this);
            }
        }
        return this._stationOrdersDao;
    }

    /**
     * PodcastsOrdersDao, the last of the eighteen getters, same pattern.
     */
    @Override
    public PodcastsOrdersDao podcastsOrdersDao() {
        if (this._podcastsOrdersDao != null) {
            return this._podcastsOrdersDao;
        }
        synchronized (this) {
            if (this._podcastsOrdersDao == null) {
                this._podcastsOrdersDao = new PodcastsOrdersDao_Impl(this);
            }
        }
        return this._podcastsOrdersDao;
    }
}
