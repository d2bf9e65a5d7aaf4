package com.evroren.recradio.data.source.implementation.room.room.implementation.station;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.local.IStationsLocalDataSource;
import com.miderio.recycler.item.BaseItem;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Stations for the screens: delegates to StationRepository and keeps the subscriptions handed to addDisposable until cleared.
 */
public class StationViewModel extends AndroidViewModel implements IStationsLocalDataSource {
    private final StationRepository repository;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public StationViewModel(@NonNull Application application) {
        super(application);
        repository = new StationRepository(application);
    }

    @NonNull
    @Override
    public LiveData<List<Station>> get() {
        return repository.get();
    }

    @NonNull
    @Override
    public LiveData<List<Station>> getFavorite() {
        return repository.getFavorite();
    }

    @NonNull
    @Override
    public LiveData<List<Station>> getFavoriteReverse() {
        return repository.getFavoriteReverse();
    }

    @Override
    public void insertListenedStation(Station station) {
        repository.insertListenedStation(station);
    }

    /**
     * Already running when it returns; pass the Disposable to addDisposable to tie it to this
     * view model.
     */
    @Override
    public Disposable replace(@NonNull List<Station> list) {
        return repository.replace(list);
    }

    @Override
    public Disposable updateOrders(List<BaseItem> items) {
        return repository.updateOrders(items);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    /**
     * Keeps the subscription until the view model is cleared.
     */
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
        super.onCleared();
    }
}
