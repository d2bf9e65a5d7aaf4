/*
 * Stores the podcast list and the user's favorite order in Room. replace first runs
 * refreshPodcastList, which compares the incoming list with the stored one and, when they differ,
 * merges each podcast's new flag with its stored state; replace then clears and refills the table
 * only if that model says a refresh is needed. The flag-clearing methods return io-bound
 * Completables for the caller to subscribe, and updateOrders rewrites the order table from
 * recycler items.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.podcast;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.PodcastsOrdered;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastsOrdersDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IPodcastsLocalDataSource;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;
import com.miderio.recycler.item.BaseItem;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PodcastRepository implements IPodcastsLocalDataSource {
    public final PodcastDao podcastDao;
    private final PodcastsOrdersDao podcastsOrdersDao;
    private final LiveData<List<Podcast>> podcasts;
    /**
     * Read once in the constructor, like podcasts; both LiveData objects come from the same DAO.
     */
    private final LiveData<List<Podcast>> favoritePodcasts;

    public PodcastRepository(Context context) {
        RadioRoomDatabase database = RadioRoomDatabase.getDatabase(context);
        this.podcastDao = database.podcastDao();
        this.podcasts = podcastDao.getPodcasts();
        this.podcastsOrdersDao = database.podcastsOrdersDao();
        this.favoritePodcasts = podcastDao.getFavoritePodcasts();
    }

    @Override
    @NonNull
    public LiveData<List<Podcast>> get() {
        return podcasts;
    }

    @Override
    @NonNull
    public LiveData<List<Podcast>> getFavorite() {
        return favoritePodcasts;
    }

    @SuppressLint("CheckResult")
    @Override
    public Completable replace(@NonNull List<Podcast> podcasts) {
        // The returned Completable is cold: nothing is read or written until a caller subscribes,
        // and completion is delivered on the main thread.
        return refreshPodcastList(podcasts)
                .flatMapCompletable(podcastDaoModel -> {
                    return Completable
                            .fromAction(() -> {
                                // False when the stored list already equals the incoming one, so
                                // an unchanged list causes no delete or insert.
                                if (podcastDaoModel.isShouldRefresh()) {
                                    podcastDao.deleteAll();
                                    podcastDao.insert(podcastDaoModel.getPodcasts());
                                }
                            })
                            .subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<PodcastDaoModel> refreshPodcastList(@NonNull List<Podcast> podcasts) {
        return Single
                .fromCallable(() -> {
                    // Copied into a new list so the stored snapshot can be compared and searched
                    // without touching the DAO's result.
                    List<Podcast> podcastsSync = new ArrayList<>(podcastDao.getPodcastsSync());
                    // Compared before any flags are adjusted, so the lists match only if the
                    // incoming flags already equal the stored ones.
                    if (podcastsSync.equals(podcasts)) {
                        return new PodcastDaoModel(podcasts, false);
                    }

                    List<Podcast> result = new ArrayList<>();

                    for (Podcast podcast : podcasts) {
                        // The incoming Podcast objects are modified in place, so the caller's list
                        // ends up carrying the merged flags too.
                        boolean originIsNew = PodcastExtensionsKt.isPodcastNew(podcastsSync, podcast.id);
                        // A podcast not stored yet takes the incoming flag; a stored one stays new
                        // only while its stored flag is set, so a cleared flag stays cleared.
                        // Incoming false always stays false.
                        podcast.setNew(podcast.isNew() && originIsNew);
                        result.add(podcast);
                    }

                    // The result keeps the incoming order and the same objects.
                    return new PodcastDaoModel(result, true);
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable removeNewPodcastFlag(long id) {
        // No observeOn is applied, so subscribers receive completion on an io thread.
        return Completable
                .fromAction(() -> podcastDao.removeNewPodcastFlag(id))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable removePodcastCounterFlag(long id) {
        return Completable
                .fromAction(() -> podcastDao.removePodcastCounterFlag(id))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Rewrites the order table from the list positions, numbered from 1: three items get 1, 2 and
     * 3. Every item must be a PodcastItem; any other item makes the cast throw, the error is
     * printed, and the table keeps only the rows written up to that point, since deleteAll has
     * already run.
     */
    public Disposable updateOrders(List<BaseItem> items) {
        return Completable.fromAction(() -> {
                    podcastsOrdersDao.deleteAll();
                    int i = 1;
                    for (BaseItem item : items) {
                        PodcastItem podcastItem = (PodcastItem) item;
                        Podcast data = podcastItem.getData();
                        // The position comes from the loop counter, not from any value stored in
                        // the item.
                        podcastsOrdersDao.insert(new PodcastsOrdered(data.getId(), i));
                        i++;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace
                );
    }

}
