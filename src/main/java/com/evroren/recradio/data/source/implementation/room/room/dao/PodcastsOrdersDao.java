/*
 * Keeps podcast order rows, which PodcastDao's queries join on podcastId to sort podcasts; every
 * read here runs on the calling thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evroren.recradio.data.model.podcast.PodcastsOrdered;

import java.util.List;

/**
 * The user's podcast order.
 */
@Dao
public interface PodcastsOrdersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PodcastsOrdered podcastOrder);

    /**
     * Rows are matched by primary key, so an entry with no stored row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(List<PodcastsOrdered> podcastOrder);

    @Query("DELETE FROM podcastsOrdered")
    void deleteAll();

    @Query("SELECT * from podcastsOrdered")
    List<PodcastsOrdered> getAll();

    /**
     * Returns 0 when the podcast has no order row yet.
     */
    @Query("SELECT COUNT(*) from podcastsOrdered WHERE podcastId = :podcastId")
    int checkOrdered(long podcastId);

    @Query("SELECT * from podcastsOrdered WHERE podcastId = :podcastId")
    PodcastsOrdered get(long podcastId);
}
