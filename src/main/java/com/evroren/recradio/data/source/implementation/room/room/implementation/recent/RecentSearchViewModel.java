/*
 * Serves recent searches to screens through an AndroidViewModel that forwards every call to the
 * repository made in its constructor. Reading is through LiveData. add takes raw text while
 * replace takes whole RecentSearch rows, so callers choose between adding one query and swapping
 * the full list.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.recent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.recent.RecentSearch;
import com.evroren.recradio.data.source.local.IRecentSearchLocalDataSource;

import java.util.List;

/**
 * Recent search texts, through RecentSearchRepository.
 */
public class RecentSearchViewModel extends AndroidViewModel implements IRecentSearchLocalDataSource {
    private final RecentSearchRepository repository;

    public RecentSearchViewModel(@NonNull Application application) {
        super(application);
        repository = new RecentSearchRepository(application);
    }

    @NonNull
    @Override
    public LiveData<List<RecentSearch>> get() {
        return repository.get();
    }

    @Override
    public void add(@NonNull String recentSearch) {
        // Only the text is passed; no RecentSearch row is built here.
        repository.add(recentSearch);
    }

    @Override
    public void replace(@NonNull List<RecentSearch> recentSearches) {
        repository.replace(recentSearches);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }
}
