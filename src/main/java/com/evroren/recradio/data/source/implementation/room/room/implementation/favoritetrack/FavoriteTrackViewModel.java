/*
 * Gives screens the favourite tracks of IFavoriteTracksLocalDataSource through a lifecycle-aware
 * view model. Every call goes unchanged to the one repository the constructor builds. Reads,
 * writes and the two pending-sync queries therefore share that repository, and the class keeps no
 * other state.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.source.local.IFavoriteTracksLocalDataSource;
import io.reactivex.Single;

import java.util.List;

/**
 * Favourite tracks with their sync status, through FavoriteTrackRepository.
 */
public class FavoriteTrackViewModel extends AndroidViewModel implements IFavoriteTracksLocalDataSource {
    private final FavoriteTrackRepository repository;

    public FavoriteTrackViewModel(@NonNull Application application) {
        super(application);
        // The repository is given the Application context, which lives as long as the view model,
        // rather than any screen's context.
        repository = new FavoriteTrackRepository(application);
    }

    @NonNull
    @Override
    public LiveData<List<FavoriteTrack>> get() {
        return repository.get();
    }

    @Override
    public void insert(@NonNull FavoriteTrack item) {
        repository.insert(item);
    }

    @Override
    public void delete(long id) {
        // Deletion is by row id, so callers need the id of the stored row, not the FavoriteTrack
        // itself.
        repository.delete(id);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    /**
     * Rows added locally and not yet sent to the server.
     */
    @Override
    public Single<List<FavoriteTrack>> getAdd() {
        return repository.getAdd();
    }

    /**
     * Rows removed locally and not yet removed on the server.
     */
    @Override
    public Single<List<FavoriteTrack>> getRemove() {
        return repository.getRemove();
    }
}
