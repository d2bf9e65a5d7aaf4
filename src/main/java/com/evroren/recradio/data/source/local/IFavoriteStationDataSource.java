package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.FavoriteStation;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Favourite stations stored locally with their sync status.
 */
public interface IFavoriteStationDataSource {

    void insert(FavoriteStation station);

    Completable insertResult(FavoriteStation station);

    void delete(long id);

    void deleteAll();

    LiveData<List<FavoriteStation>> get();

    /**
     * Rows waiting to be added on the server.
     */
    Single<List<FavoriteStation>> getAdd();

    /**
     * Rows waiting to be removed on the server.
     */
    Single<List<FavoriteStation>> getRemove();

    Single<Integer> isFavoriteAlreadyAdded(long id);
}
