/*
 * Writes a status, or replaces tracks, for a captured id on a repository chosen by selector, as an
 * RxJava Action that takes no input. Two constructors fill the same three fields: the first takes
 * a sync status and a caller-chosen selector, the second fixes selector 4 and stores a
 * PodcastTrackDaoModel in the syncStatus field. Cases 0 and 1 pass the enum to repository methods,
 * while 2 and 3 write to the DAO directly with the status as text.
 */
package app.dispatch2;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast.FavoritePodcastRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.track.PodcastTrackDaoModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.track.PodcastTrackRepository;

import io.reactivex.functions.Action;

/**
 * Action that passes a captured repository, id and value to a callback
 * chosen by {@code selector}.
 */
public final class SyncStatusAction implements Action {

    public final int selector;
    public final Object repository;
    public final long id;
    /**
     * Holds a FavoriteSyncStatusEnum for selectors 0 to 3 and a PodcastTrackDaoModel for selector
     * 4; it must be non-null for cases 2 and 3, which call toString on it.
     */
    public final Object syncStatus;

    /** Selectors 0 to 3: favorite repositories with a sync status. */
    public SyncStatusAction(Object repository, long id, FavoriteSyncStatusEnum syncStatus, int selector) {
        // Any selector is accepted; a value of 4 or more lands in the default branch, whose cast
        // to PodcastTrackDaoModel throws ClassCastException on the enum stored here.
        this.selector = selector;
        this.repository = repository;
        this.id = id;
        this.syncStatus = syncStatus;
    }

    /** Selector 4: podcast track repository with a track model. */
    public SyncStatusAction(long id, PodcastTrackDaoModel model, PodcastTrackRepository self) {
        this.selector = 4;
        this.repository = self;
        this.syncStatus = model;
        this.id = id;
    }

    @Override
    public final void run() throws Exception {
        switch (selector) {
            case 0: {
                ((FavoritePodcastRepository) repository).updateStatusLocal(id, (FavoriteSyncStatusEnum) syncStatus);
                break;
            }
            case 1: {
                ((FavoritePodcastTrackRepository) repository).updateStatusLocal(id, (FavoriteSyncStatusEnum) syncStatus);
                break;
            }
            // The DAO receives the status as its toString() text rather than as the enum value.
            case 2: {
                ((FavoriteStationRepository) repository).getFavoriteStationDao().updateStatus(id, syncStatus.toString());
                break;
            }
            case 3: {
                ((FavoriteTrackRepository) repository).favoriteTrackDao.updateStatus(id, syncStatus.toString());
                break;
            }
            // Argument order is model first, then id, the reverse of the second constructor's
            // parameters.
            default: {
                ((PodcastTrackRepository) repository).replacePodcastTracks((PodcastTrackDaoModel) syncStatus, id);
                break;
            }
        }
    }
}
