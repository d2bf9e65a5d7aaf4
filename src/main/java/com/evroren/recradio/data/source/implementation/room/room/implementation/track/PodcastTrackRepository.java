/*
 * Stores podcast tracks per podcast in Room, hands out one cached LiveData per podcast id, and
 * rewrites a podcast's tracks from a freshly fetched list. A replace runs in two io steps:
 * computePodcastTrackDaoModel reads the stored tracks and merges their new flags into the incoming
 * objects, then replacePodcastTracks deletes that podcast's rows and inserts the merged list.
 * removeNewPodcastTrackFlag wraps the DAO flag update in a Completable the caller must subscribe
 * to, while the delete methods write synchronously on the calling thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.track;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastExtensionsKt;
import com.evroren.recradio.data.source.local.IPodcastTracksLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PodcastTrackRepository implements IPodcastTracksLocalDataSource {
    private final PodcastTrackDao podcastTrackDao;
    /**
     * Cache keyed by podcast id; entries are only ever added, and every access locks on this array
     * because LongSparseArray is not thread-safe.
     */
    private final LongSparseArray<LiveData<List<PodcastTrack>>> podcastTracks =
            new LongSparseArray<>();

    public PodcastTrackRepository(Context application) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(application);
        podcastTrackDao = db.podcastTrackDao();
    }

    @Override
    public void deleteAll() {
        podcastTrackDao.deleteAll();
    }

    @Override
    public void deleteByPodcastId(long id) {
        podcastTrackDao.deleteByPodcastId(id);
    }

    @NonNull
    @Override
    public LiveData<List<PodcastTrack>> get(long podcastId) {
        LiveData<List<PodcastTrack>> tracksPodcasts;
        // Lookup and insert share one lock so two threads asking for the same id cannot both build
        // a query; later calls return the same instance, so get(7) called twice yields one
        // LiveData.
        synchronized (podcastTracks) {
            tracksPodcasts = podcastTracks.get(podcastId);
            if (tracksPodcasts == null) {
                tracksPodcasts = podcastTrackDao.getPodcastTracks(podcastId);
                podcastTracks.put(podcastId, tracksPodcasts);
            }
        }

        return tracksPodcasts;
    }

    public Single<PodcastTrackDaoModel> refreshPodcastTrackList(@NonNull List<PodcastTrack> networkTracks, long podcastId) {
        return Single.fromCallable(() -> computePodcastTrackDaoModel(podcastId, networkTracks))
                .subscribeOn(Schedulers.io());
    }

    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull List<PodcastTrack> networkTracks, long podcastId) {
        refreshPodcastTrackList(networkTracks, podcastId)
                .flatMapCompletable(model -> buildReplaceSource(podcastId, model))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }

    @Override
    public Completable removeNewPodcastTrackFlag(long localPodcastId) {
        return Completable.fromAction(() -> clearNewPodcastTrackFlag(localPodcastId))
                .subscribeOn(Schedulers.io());
    }

    private PodcastTrackDaoModel computePodcastTrackDaoModel(long podcastId, List<PodcastTrack> networkTracks) {
        // Copied so the merge works on a snapshot of the rows as they stood before this refresh.
        List<PodcastTrack> oldPodcastDbTracks = new ArrayList<>(podcastTrackDao.getPodcastTracksSync(podcastId));
        List<PodcastTrack> resultTrackList = new ArrayList<>();

        for (PodcastTrack podcastTrack : networkTracks) {
            // The argument objects are modified in place: a track not stored yet takes its incoming
            // flag; a stored one stays new only while its stored flag is set.
            boolean storedNew = PodcastExtensionsKt.isPodcastTrackNew(oldPodcastDbTracks, podcastTrack.id);
            podcastTrack.setNew(podcastTrack.isNew() && storedNew);
            resultTrackList.add(podcastTrack);
        }

        // Always flagged for refresh, so replacePodcastTracks deletes and reinserts even when
        // nothing changed; the list holds the same objects the caller passed in.
        return new PodcastTrackDaoModel(resultTrackList, true);
    }

    public void clearNewPodcastTrackFlag(long localPodcastId) {
        podcastTrackDao.removeNewPodcastTrackFlag(localPodcastId);
    }

    public void replacePodcastTracks(PodcastTrackDaoModel daoModel, long podcastId) {
        // Delete before insert, so tracks dropped from the network list vanish instead of
        // lingering beside the new ones.
        if (daoModel.isShouldRefresh()) {
            podcastTrackDao.deleteByPodcastId(podcastId);
            podcastTrackDao.insert(daoModel.getPodcasts());
        }
    }

    public CompletableSource buildReplaceSource(long podcastId, PodcastTrackDaoModel model) {
        return Completable.fromAction(() -> replacePodcastTracks(model, podcastId))
                .subscribeOn(Schedulers.io());
    }
}
