package app.favorites.podcast;

import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackRepository;

import java.util.concurrent.Callable;

/**
 * Kind 0 runs callGetAdd. Every other value, including ones outside 0 and 1, falls through to
 * callGetRemove rather than failing.
 */
public final class FavoritePodcastTrackCallable implements Callable {

    public final FavoritePodcastTrackRepository repository;
    public final int kind;

    public FavoritePodcastTrackCallable(FavoritePodcastTrackRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return FavoritePodcastTrackRepository.callGetAdd(this.repository);
            case 1:
            default:
                return FavoritePodcastTrackRepository.callGetRemove(this.repository);
        }
    }
}
