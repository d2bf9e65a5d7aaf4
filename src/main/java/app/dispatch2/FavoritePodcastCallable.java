package app.dispatch2;

import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast.FavoritePodcastRepository;

import java.util.concurrent.Callable;

/**
 * Callable that forwards to one of two {@link FavoritePodcastRepository} callbacks,
 * chosen by {@code selector}.
 */
public final class FavoritePodcastCallable implements Callable {

    public final int selector;
    public final FavoritePodcastRepository repository;

    public FavoritePodcastCallable(FavoritePodcastRepository repository, int selector) {
        this.selector = selector;
        this.repository = repository;
    }

    @Override
    public final Object call() throws Exception {
        // Only 0 selects fetchAddSync; every other value, negatives included, falls through to
        // fetchRemoveSync.
        switch (selector) {
            case 0: return repository.fetchAddSync();
            default: return repository.fetchRemoveSync();
        }
    }
}
