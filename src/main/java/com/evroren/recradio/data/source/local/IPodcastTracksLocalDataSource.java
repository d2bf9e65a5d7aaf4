/*
 * Contract for podcast tracks cached per podcast. Reads and replacements are keyed by podcast id,
 * and clearing the new-track flag returns a Completable that reports when it finishes.
 */
package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.PodcastTrack;

import io.reactivex.Completable;

import java.util.List;

/**
 * Locally cached tracks of each podcast.
 */
public interface IPodcastTracksLocalDataSource {

    LiveData<List<PodcastTrack>> get(long podcastId);

    void replace(List<PodcastTrack> podcastTracks, long podcastId);

    Completable removeNewPodcastTrackFlag(long localPodcastId);

    void deleteByPodcastId(long id);

    void deleteAll();
}
