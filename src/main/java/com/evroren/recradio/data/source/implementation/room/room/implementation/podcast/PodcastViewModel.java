/*
 * A ViewModel that exposes PodcastRepository through the same local data source interface. Reads
 * and replace pass straight through. The two flag-clearing methods subscribe to the repository's
 * Completable themselves, logging errors with Timber, keep that subscription in a
 * CompositeDisposable that is cleared in onCleared, and also return the Completable.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.podcast;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.source.local.IPodcastsLocalDataSource;
import com.miderio.recycler.item.BaseItem;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

public class PodcastViewModel extends AndroidViewModel implements IPodcastsLocalDataSource {
    private final PodcastRepository repository;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PodcastViewModel(Application application) {
        super(application);
        // The Application is passed as the Context, so the repository keeps no reference to an
        // activity.
        repository = new PodcastRepository(application);
    }

    @Override
    @NonNull
    public LiveData<List<Podcast>> get() {
        return repository.get();
    }

    @Override
    @NonNull
    public LiveData<List<Podcast>> getFavorite() {
        return repository.getFavorite();
    }

    @Override
    public Completable replace(@NonNull List<Podcast> podcasts) {
        return repository.replace(podcasts);
    }

    @Override
    public void onCleared() {
        // Disposes pending subscriptions so no queued database update runs for a cleared
        // ViewModel.
        compositeDisposable.clear();
        super.onCleared();
    }

    @Override
    public Completable removeNewPodcastFlag(long id) {
        // The Completable is cold, so this subscription runs the update; a caller that subscribes
        // to the returned value runs it a second time.
        Completable removePodcastFlag = repository.removeNewPodcastFlag(id);
        compositeDisposable.add(
                removePodcastFlag.subscribe(
                        () -> {
                        },
                        throwable -> {
                            Timber.e(throwable, "removeNewPodcastFlag");
                        }
                )
        );
        return removePodcastFlag;
    }

    @Override
    public Completable removePodcastCounterFlag(long id) {
        Completable removeCounterFlag = repository.removePodcastCounterFlag(id);
        compositeDisposable.add(
                removeCounterFlag.subscribe(
                        () -> {
                        },
                        throwable -> {
                            Timber.e(throwable, "removePodcastCounterFlag");
                        }
                )
        );
        return removeCounterFlag;
    }

    /**
     * The returned Disposable is not tracked here; callers can hand it to addDisposable so it is
     * disposed in onCleared.
     */
    public Disposable updateFavoritesOrder(List<BaseItem> items) {
        return repository.updateOrders(items);
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
