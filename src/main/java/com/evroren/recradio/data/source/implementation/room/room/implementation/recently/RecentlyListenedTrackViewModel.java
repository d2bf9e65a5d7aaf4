/*
 * Lets screens read and record recently played tracks through an AndroidViewModel implementing
 * IRecentlyListenedTracksLocalDataSource. Each method forwards directly to the
 * RecentlyListenedTrackRepository built in the constructor, which only this instance holds. insert
 * returns nothing, so callers see its effect only by observing the LiveData from get.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.recently;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.source.local.IRecentlyListenedTracksLocalDataSource;

import java.util.List;

/**
 * Recently played tracks, through RecentlyListenedTrackRepository.
 */
public class RecentlyListenedTrackViewModel extends AndroidViewModel implements IRecentlyListenedTracksLocalDataSource {
    private final RecentlyListenedTrackRepository repository;

    public RecentlyListenedTrackViewModel(@NonNull Application application) {
        super(application);
        repository = new RecentlyListenedTrackRepository(application);
    }

    @NonNull
    @Override
    public LiveData<List<RecentlyListenedTrack>> get() {
        return repository.get();
    }

    @Override
    public void insert(@NonNull RecentlyListenedTrack track) {
        repository.insert(track);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }
}
