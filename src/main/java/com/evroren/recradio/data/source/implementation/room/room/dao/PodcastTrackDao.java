/*
 * Replaces, clears or removes podcast tracks per podcast, and clears a track's new marker. It
 * reads one podcast's tracks either as LiveData that re-emits on table changes or synchronously on
 * the calling thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.podcast.PodcastTrack;

import java.util.List;

/**
 * Tracks of the podcasts.
 */
@Dao
public interface PodcastTrackDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PodcastTrack> list);

    @Query("DELETE FROM podcastTrack")
    void deleteAll();

    /**
     * Removes only this podcast's tracks, leaving other podcasts' tracks in place.
     */
    @Query("DELETE FROM podcastTrack WHERE podcastId = :podcastId")
    void deleteByPodcastId(long podcastId);

    @Query("UPDATE podcastTrack SET isNew = 0 WHERE id = :id")
    void removeNewPodcastTrackFlag(long id);

    @Query("SELECT * from podcastTrack WHERE podcastId = :podcastId")
    LiveData<List<PodcastTrack>> getPodcastTracks(long podcastId);

    @Query("SELECT * from podcastTrack WHERE podcastId = :podcastId")
    List<PodcastTrack> getPodcastTracksSync(long podcastId);
}
