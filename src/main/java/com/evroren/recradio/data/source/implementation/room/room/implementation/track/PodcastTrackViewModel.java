/*
 * Exposes the podcast track repository to the UI layer as an AndroidViewModel, forwarding each
 * data source call to a repository built from the application context. Only the flag removal is
 * subscribed here; that subscription is held so it can be dropped when the ViewModel is cleared.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.track;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.source.local.IPodcastTracksLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

public class PodcastTrackViewModel extends AndroidViewModel implements IPodcastTracksLocalDataSource {
    private final PodcastTrackRepository repository;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PodcastTrackViewModel(@NonNull Application application) {
        super(application);
        repository = new PodcastTrackRepository(application);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    @Override
    public void deleteByPodcastId(long id) {
        repository.deleteByPodcastId(id);
    }

    @NonNull
    @Override
    public LiveData<List<PodcastTrack>> get(long podcastId) {
        return repository.get(podcastId);
    }

    @Override
    public void replace(@NonNull List<PodcastTrack> podcasts, long localPodcastId) {
        repository.replace(podcasts, localPodcastId);
    }

    @Override
    public Completable removeNewPodcastTrackFlag(long localPodcastId) {
        final Completable completable = repository.removeNewPodcastTrackFlag(localPodcastId);
        // Starts the update here; the returned Completable is cold, so a caller that subscribes to
        // it again runs the flag update a second time.
        compositeDisposable.add(completable.subscribe(() -> {
        }, e -> Timber.e(e, "removeNewPodcastTrackFlag")));
        return completable;
    }

    @Override
    public void onCleared() {
        // Disposes subscriptions still held, such as a pending flag update, before the base
        // cleanup.
        compositeDisposable.clear();
        super.onCleared();
    }
}
