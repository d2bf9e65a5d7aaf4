/*
 * Contract implemented by RecentSearchViewModel: observe searches as LiveData, add one by its
 * text, replace the whole list, or clear it.
 */
package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.recent.RecentSearch;

import java.util.List;

/**
 * The user's recent search texts, newest first.
 */
public interface IRecentSearchLocalDataSource {

    LiveData<List<RecentSearch>> get();

    void add(String recentSearch);

    void replace(List<RecentSearch> recentSearches);

    void deleteAll();
}
