/*
 * Contract for the local favourite podcast tracks: observed as LiveData, changed by insert or by
 * podcast track id, with pending additions and removals each returned once through Single.
 */
package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;

import io.reactivex.Single;

import java.util.List;

/**
 * Favourite podcast tracks stored locally with their sync status.
 */
public interface IFavoritePodcastTracksLocalDataSource {

    LiveData<List<FavoritePodcastTrack>> get();

    void insert(FavoritePodcastTrack favoritePodcastTrack);

    void delete(long podcastTrackId);

    void deleteAll();

    Single<List<FavoritePodcastTrack>> getAdd();

    Single<List<FavoritePodcastTrack>> getRemove();
}
