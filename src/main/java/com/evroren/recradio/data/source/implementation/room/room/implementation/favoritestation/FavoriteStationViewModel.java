package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.source.local.IFavoriteStationDataSource;
import com.miderio.recycler.item.BaseItem;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.List;

/**
 * Favourite stations with their sync status, through FavoriteStationRepository.
 */
public class FavoriteStationViewModel extends AndroidViewModel implements IFavoriteStationDataSource {
    private final FavoriteStationRepository repository;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public FavoriteStationViewModel(@NonNull Application application) {
        super(application);
        repository = new FavoriteStationRepository(application);
    }

    @NonNull
    @Override
    public LiveData<List<FavoriteStation>> get() {
        return repository.get();
    }

    @Override
    public void insert(@NonNull FavoriteStation item) {
        repository.insert(item);
    }

    @Override
    public void delete(long id) {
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
    public Single<List<FavoriteStation>> getAdd() {
        return repository.getAdd();
    }

    /**
     * Rows removed locally and not yet removed on the server.
     */
    @Override
    public Single<List<FavoriteStation>> getRemove() {
        return repository.getRemove();
    }

    @Override
    public Completable insertResult(@NonNull FavoriteStation station) {
        return repository.insertResult(station);
    }

    @Override
    public Single<Integer> isFavoriteAlreadyAdded(long id) {
        return repository.isFavoriteAlreadyAdded(id);
    }

    /**
     * Saves each favourite station's place among the station items of the list.
     */
    public Disposable updateFavoritesOrder(List<? extends BaseItem<?>> items) {
        return repository.updateOrders(items);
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
