/*
 * Exposes podcast subscriptions to the UI as an AndroidViewModel and fulfils
 * IFavoritePodcastDataSource by handing each call unchanged to one FavoritePodcastRepository. This
 * class adds no threading or state of its own.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.source.local.IFavoritePodcastDataSource;
import io.reactivex.Single;

import java.util.List;

/**
 * Podcast subscriptions with their sync status, through FavoritePodcastRepository.
 */
public class FavoritePodcastViewModel extends AndroidViewModel implements IFavoritePodcastDataSource {
    private final FavoritePodcastRepository repository;

    /**
     * The default AndroidViewModel factory calls this Application constructor; the repository gets
     * the Application rather than an Activity and lives as long as the view model.
     */
    public FavoritePodcastViewModel(@NonNull Application application) {
        super(application);
        repository = new FavoritePodcastRepository(application);
    }

    @NonNull
    @Override
    public LiveData<List<FavoritePodcast>> get() {
        return repository.get();
    }

    @Override
    public void insert(@NonNull FavoritePodcast item) {
        repository.insert(item);
    }

    @Override
    public void delete(long podcastId) {
        // Takes the podcast id, not the row; what a delete does to pending sync state is decided
        // by the repository.
        repository.delete(podcastId);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    /**
     * Rows added locally and not yet sent to the server.
     */
    @Override
    public Single<List<FavoritePodcast>> getAdd() {
        return repository.getAdd();
    }

    /**
     * Rows removed locally and not yet removed on the server.
     */
    @Override
    public Single<List<FavoritePodcast>> getRemove() {
        return repository.getRemove();
    }
}
