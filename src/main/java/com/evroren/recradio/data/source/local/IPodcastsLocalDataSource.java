/*
 * Contract for the podcast cache: LiveData for all podcasts and for favourites. replace and both
 * flag-clearing calls return Completable, so callers learn when the write ends.
 */
package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcasts.Podcast;

import io.reactivex.Completable;

import java.util.List;

/**
 * Locally cached podcasts in the user's order.
 */
public interface IPodcastsLocalDataSource {

    LiveData<List<Podcast>> get();

    LiveData<List<Podcast>> getFavorite();

    Completable replace(List<Podcast> podcasts);

    Completable removeNewPodcastFlag(long id);

    Completable removePodcastCounterFlag(long id);
}
