/*
 * Declares the Room database over the app's entities, exposes an abstract accessor for each DAO,
 * and builds one shared instance. getDatabase lazily builds the database under a double-checked
 * lock, registers the upgrade migrations up to version 18 and allows synchronous queries on the
 * main thread. Callers get every DAO from that one instance, so all DAOs share one connection pool
 * and one invalidation tracker. That sharing is what lets the LiveData queries re-emit after
 * writes made through any DAO.
 */
package com.evroren.recradio.data.source.implementation.room.room.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evroren.recradio.data.model.banners.Banner;
import com.evroren.recradio.data.model.cities.City;
import com.evroren.recradio.data.model.newsletters.Newsletter;
import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcast.PodcastsOrdered;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.recent.RecentSearch;
import com.evroren.recradio.data.model.sku.SkuData;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.stations.StationListened;
import com.evroren.recradio.data.model.stations.StationOrdered;
import com.evroren.recradio.data.model.stations.StationTag;
import com.evroren.recradio.data.model.tickets.Ticket;
import com.evroren.recradio.data.source.implementation.room.room.dao.BannerDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.CityDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteStationDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.NewsletterDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastsOrdersDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentSearchDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentlyListenedTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.SkuDataDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationListenedDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationOrdersDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationTagDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.TicketDao;

/**
 * The app's Room database of stations, podcasts, favourites and history. RadioRoomDatabase_Impl
 * holds the schema (version 18); the chat keeps its own database, radio-db.
 */
@Database(entities = {Station.class, StationTag.class, Banner.class, Podcast.class, Newsletter.class,
        PodcastTrack.class, Ticket.class, FavoriteTrack.class, FavoritePodcastTrack.class,
        FavoriteStation.class, FavoritePodcast.class, City.class, RecentSearch.class, SkuData.class,
        RecentlyListenedTrack.class, StationListened.class, StationOrdered.class, PodcastsOrdered.class},
        version = 18)
public abstract class RadioRoomDatabase extends RoomDatabase {

    // File name of the database in the app's databases directory; changing it makes Room open a
    // new, empty file and leave the old one unused.
    private static final String DATABASE_NAME = "radio_room_database";

    // volatile makes the reference written inside the lock visible to threads reading it outside,
    // which the unlocked first check in getDatabase relies on.
    private static volatile RadioRoomDatabase INSTANCE;

    // Room generates the bodies of these abstract accessors; each returns a DAO bound to this
    // database instance.
    public abstract StationDao stationDao();

    public abstract StationTagDao stationTagDao();

    public abstract BannerDao bannerDao();

    public abstract PodcastDao podcastDao();

    public abstract NewsletterDao newsletterDao();

    public abstract PodcastTrackDao podcastTrackDao();

    public abstract TicketDao ticketDao();

    public abstract FavoriteTrackDao favoriteTrackDao();

    public abstract FavoritePodcastTrackDao favoritePodcastTrackDao();

    public abstract FavoriteStationDao favoriteStationDao();

    public abstract FavoritePodcastDao favoritePodcastDao();

    public abstract CityDao cityDao();

    public abstract RecentSearchDao recentSearchDao();

    public abstract SkuDataDao skuDataDao();

    public abstract RecentlyListenedTrackDao recentlyListenedTrackDao();

    public abstract StationListenedDao stationListenedDao();

    public abstract StationOrdersDao stationOrdersDao();

    public abstract PodcastsOrdersDao podcastsOrdersDao();

    /**
     * One instance per process, built on first use. Main-thread queries are allowed, since the
     * repositories' deleteAll() and the favourite classes' first reads run there.
     */
    @NonNull
    public static RadioRoomDatabase getDatabase(@NonNull Context context) {
        // Fast path: once built, the instance is returned without taking the lock.
        if (INSTANCE == null) {
            // Locking on the class object serialises the build across all callers.
            synchronized (RadioRoomDatabase.class) {
                // Rechecked under the lock so two threads racing past the first check build only
                // one database.
                if (INSTANCE == null) {
                    // Room walks these from the installed version to 18, at each step taking the
                    // migration that reaches furthest without passing 18. Version 1 takes 1→12,
                    // then 12→13 through 17→18, while version 2 steps one by one. No destructive
                    // fallback is set, so an install with no path makes opening throw instead of
                    // wiping data; new installs are created directly at 18.
                    MigrationSchemes migrations = MigrationSchemes.INSTANCE;
                    // The application context is passed so the singleton does not keep an Activity
                    // or other short-lived context alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), RadioRoomDatabase.class, DATABASE_NAME)
                            .addMigrations(
                                    migrations.getMIGRATION_1_11(),
                                    migrations.getMIGRATION_1_12(),
                                    migrations.getMIGRATION_2_3(),
                                    migrations.getMIGRATION_3_4(),
                                    migrations.getMIGRATION_4_5(),
                                    migrations.getMIGRATION_5_6(),
                                    migrations.getMIGRATION_6_7(),
                                    migrations.getMIGRATION_7_8(),
                                    migrations.getMIGRATION_8_9(),
                                    migrations.getMIGRATION_9_10(),
                                    migrations.getMIGRATION_10_11(),
                                    migrations.getMIGRATION_11_12(),
                                    migrations.getMIGRATION_12_13(),
                                    migrations.getMIGRATION_13_14(),
                                    migrations.getMIGRATION_14_15(),
                                    migrations.getMIGRATION_15_16(),
                                    migrations.getMIGRATION_16_17(),
                                    migrations.getMIGRATION_17_18())
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        // Building does not open the file; Room opens it and runs any needed migration on the
        // first query.
        return INSTANCE;
    }
}
