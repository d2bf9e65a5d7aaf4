/*
 * Wraps a choice between fetchAddSync and fetchRemoveSync on a FavoritePodcastTrackRepository in a
 * Callable, so the fetch runs only when call is invoked, not at construction.
 */
package app.favorites.podcast;

import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackRepository;

import java.util.concurrent.Callable;

/**
 * Kind 0 runs fetchAddSync. Every other value, including ones outside 0 and 1, falls through to
 * fetchRemoveSync rather than failing.
 */
public final class FavoritePodcastTrackCallable implements Callable {

    public final FavoritePodcastTrackRepository repository;
    public final int kind;

    public FavoritePodcastTrackCallable(FavoritePodcastTrackRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                return this.repository.fetchAddSync();
            case 1:
            default:
                return this.repository.fetchRemoveSync();
        }
    }
}
