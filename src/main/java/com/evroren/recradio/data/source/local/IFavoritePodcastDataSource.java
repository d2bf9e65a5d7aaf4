/*
 * Contract for the local podcast-subscription store: LiveData for reading, insert and delete by
 * podcast id for changes, and one-shot Single lists of pending additions and removals.
 */
package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.FavoritePodcast;

import io.reactivex.Single;

import java.util.List;

/**
 * Podcast subscriptions stored locally with their sync status.
 */
public interface IFavoritePodcastDataSource {

    LiveData<List<FavoritePodcast>> get();

    void insert(FavoritePodcast favoritePodcast);

    void delete(long podcastId);

    void deleteAll();

    Single<List<FavoritePodcast>> getAdd();

    Single<List<FavoritePodcast>> getRemove();
}
