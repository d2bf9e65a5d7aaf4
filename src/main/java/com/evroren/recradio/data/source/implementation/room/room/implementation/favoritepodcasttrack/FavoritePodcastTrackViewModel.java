/*
 * Exposes favourite podcast tracks to the UI as an AndroidViewModel and fulfils
 * IFavoritePodcastTracksLocalDataSource by passing each call unchanged to one
 * FavoritePodcastTrackRepository. This class adds no threading or state of its own.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.source.local.IFavoritePodcastTracksLocalDataSource;
import io.reactivex.Single;

import java.util.List;

/**
 * Favourite podcast tracks with their sync status, through FavoritePodcastTrackRepository.
 */
public class FavoritePodcastTrackViewModel extends AndroidViewModel implements IFavoritePodcastTracksLocalDataSource {
    private final FavoritePodcastTrackRepository repository;

    /**
     * The default AndroidViewModel factory calls this Application constructor; the repository
     * receives the Application, not an Activity, and lives as long as the view model.
     */
    public FavoritePodcastTrackViewModel(@NonNull Application application) {
        super(application);
        repository = new FavoritePodcastTrackRepository(application);
    }

    @NonNull
    @Override
    public LiveData<List<FavoritePodcastTrack>> get() {
        // Returns the repository's own LiveData, so observers see its updates directly.
        return repository.get();
    }

    @Override
    public void insert(@NonNull FavoritePodcastTrack item) {
        repository.insert(item);
    }

    @Override
    public void delete(long podcastTrackId) {
        // Takes the track id rather than the row; whether the row is deleted or marked for removal
        // is left to the repository.
        repository.delete(podcastTrackId);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    /**
     * Rows added locally and not yet sent to the server.
     */
    @Override
    public Single<List<FavoritePodcastTrack>> getAdd() {
        return repository.getAdd();
    }

    /**
     * Rows removed locally and not yet removed on the server.
     */
    @Override
    public Single<List<FavoritePodcastTrack>> getRemove() {
        return repository.getRemove();
    }
}
