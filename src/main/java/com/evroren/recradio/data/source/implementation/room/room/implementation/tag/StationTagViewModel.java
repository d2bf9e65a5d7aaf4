/*
 * Gives screens the cached station tags through an AndroidViewModel. Every call is forwarded
 * unchanged to the StationTagRepository created in the constructor, so the class keeps no state
 * beyond that repository. Tags are read as LiveData and written only as a whole list through
 * replace, or cleared with deleteAll.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.tag;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.StationTag;
import com.evroren.recradio.data.source.local.IStationTagsLocalDataSource;

import java.util.List;

/**
 * Station tags for the screens, through StationTagRepository.
 */
public class StationTagViewModel extends AndroidViewModel implements IStationTagsLocalDataSource {
    private final StationTagRepository repository;

    public StationTagViewModel(@NonNull Application application) {
        super(application);
        repository = new StationTagRepository(application);
    }

    @NonNull
    @Override
    public LiveData<List<StationTag>> get() {
        return repository.get();
    }

    @Override
    public void replace(@NonNull List<StationTag> stationTags) {
        repository.replace(stationTags);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }
}
