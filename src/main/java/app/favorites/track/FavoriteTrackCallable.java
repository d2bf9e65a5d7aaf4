package app.favorites.track;

import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackRepository;

import java.util.concurrent.Callable;

/**
 * Callable over FavoriteTrackRepository. Kind 0 returns callGetAdd, and any other kind returns
 * callGetRemove. Kind cannot change after construction.
 */
public final class FavoriteTrackCallable implements Callable {

    public final FavoriteTrackRepository repository;
    public final int kind;

    public FavoriteTrackCallable(FavoriteTrackRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return FavoriteTrackRepository.callGetAdd(this.repository);
            case 1:
            default:
                return FavoriteTrackRepository.callGetRemove(this.repository);
        }
    }
}
