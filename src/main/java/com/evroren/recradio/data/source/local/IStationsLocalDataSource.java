package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.Station;
import com.miderio.recycler.item.BaseItem;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Locally cached stations in the user's order, and the stations already listened to.
 */
public interface IStationsLocalDataSource {

    LiveData<List<Station>> get();

    LiveData<List<Station>> getFavorite();

    LiveData<List<Station>> getFavoriteReverse();

    void insertListenedStation(Station station);

    Disposable replace(List<Station> list);

    Disposable updateOrders(List<BaseItem> items);

    void deleteAll();
}
