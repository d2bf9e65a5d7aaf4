/*
 * Runs one of five id-based callbacks on a captured target chosen by selector: three go through
 * repository methods, while cases 2 and 3 reach into the repository's DAO and call delete
 * directly. Only the long id is passed; no status or model travels with it.
 */
package app.dispatch2;

import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast.FavoritePodcastRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.track.PodcastTrackRepository;

import io.reactivex.functions.Action;

/**
 * Action that passes a captured id to a repository callback chosen by {@code selector}.
 */
public final class RepositoryIdAction implements Action {

    public final int selector;
    /**
     * Typed as Object; its class must match the selector or the cast in run throws
     * ClassCastException.
     */
    public final Object repository;
    public final long id;

    public RepositoryIdAction(int selector, long id, Object repository) {
        this.selector = selector;
        this.repository = repository;
        this.id = id;
    }

    @Override
    public final void run() throws Exception {
        switch (selector) {
            case 0: ((FavoritePodcastRepository) repository).deleteLocal(id); break;
            case 1: ((FavoritePodcastTrackRepository) repository).deleteLocal(id); break;
            case 2: ((FavoriteStationRepository) repository).getFavoriteStationDao().delete(id); break;
            case 3: ((FavoriteTrackRepository) repository).favoriteTrackDao.delete(id); break;
            // Reached by 4 and by any selector outside 0 to 3, treating the target as a
            // PodcastTrackRepository.
            default: ((PodcastTrackRepository) repository).clearNewPodcastTrackFlag(id); break;
        }
    }
}
