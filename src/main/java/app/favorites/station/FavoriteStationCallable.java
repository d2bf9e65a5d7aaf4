/*
 * Wraps the repository's getAddListInSingle for kind 0, or getRemoveListInSingle for any other
 * kind, in a Callable, so the call happens when call runs rather than at construction.
 */
package app.favorites.station;

import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;

import java.util.concurrent.Callable;

public final class FavoriteStationCallable implements Callable {

    public final FavoriteStationRepository repository;
    public final int kind;

    public FavoriteStationCallable(FavoriteStationRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.repository.getAddListInSingle();
            case 1:
            default:
                return this.repository.getRemoveListInSingle();
        }
    }
}
