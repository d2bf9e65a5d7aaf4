/*
 * Contract implemented by FavoriteTrackViewModel: observe favourite tracks as LiveData, change
 * them by row or id, and fetch pending additions and removals once each through Single.
 */
package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.station.FavoriteTrack;

import io.reactivex.Single;

import java.util.List;

/**
 * Favourite tracks stored locally with their sync status.
 */
public interface IFavoriteTracksLocalDataSource {

    LiveData<List<FavoriteTrack>> get();

    void insert(FavoriteTrack track);

    void delete(long id);

    void deleteAll();

    Single<List<FavoriteTrack>> getAdd();

    Single<List<FavoriteTrack>> getRemove();
}
