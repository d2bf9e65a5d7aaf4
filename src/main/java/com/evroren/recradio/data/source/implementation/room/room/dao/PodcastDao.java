/*
 * Stores podcasts and clears their new and new-track markers. It reads them joined to
 * podcastsOrdered so the user's order applies; the favourite query also inner-joins
 * favoritePodcast and drops rows pending removal.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.podcasts.Podcast;

import java.util.List;

/**
 * Podcasts in the user's order (podcastsOrdered) and the subscribed ones.
 */
@Dao
public interface PodcastDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Podcast> podcasts);

    @Query("DELETE FROM podcast")
    void deleteAll();

    @Query("UPDATE podcast SET isNew = 0 WHERE id = :id")
    void removeNewPodcastFlag(long id);

    @Query("UPDATE podcast SET new_tracks_count = 0 WHERE id = :id")
    void removePodcastCounterFlag(long id);

    /**
     * Negating order and sorting DESC gives ascending order, with unordered podcasts last because
     * their null order sorts last under DESC. For example, orders 1 and 3 become -1 and -3, so the
     * result is 1, then 3, then podcasts with no podcastsOrdered row.
     */
    @Query("SELECT * from podcast LEFT JOIN podcastsOrdered ON podcastsOrdered.podcastId = podcast.id ORDER by -podcastsOrdered.`order` DESC")
    LiveData<List<Podcast>> getPodcasts();

    @Query("SELECT * from podcast LEFT JOIN podcastsOrdered ON podcastsOrdered.podcastId = podcast.id INNER JOIN favoritePodcast ON favoritePodcast.id = podcast.id WHERE favoritePodcast.syncStatus!='REMOVE' ORDER by -podcastsOrdered.`order` DESC")
    LiveData<List<Podcast>> getFavoritePodcasts();

    @Query("SELECT * from podcast LEFT JOIN podcastsOrdered ON podcastsOrdered.podcastId = podcast.id ORDER by -podcastsOrdered.`order` DESC")
    List<Podcast> getPodcastsSync();

    @Query("SELECT * from podcast WHERE id = :podcastId")
    Podcast getPodcastSync(long podcastId);
}
