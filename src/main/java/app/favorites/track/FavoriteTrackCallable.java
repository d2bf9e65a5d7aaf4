package app.favorites.track;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackRepository;

import java.util.concurrent.Callable;

/**
 * Callable over FavoriteTrackRepository. Kind 0 returns the rows marked ADD, and any other kind
 * those marked REMOVE. Kind cannot change after construction.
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
                return this.repository.favoriteTrackDao.getFavoriteTracksSync(FavoriteSyncStatusEnum.ADD.toString());
            case 1:
            default:
                return this.repository.favoriteTrackDao.getFavoriteTracksSync(FavoriteSyncStatusEnum.REMOVE.toString());
        }
    }
}
