package app.favorites.station;

import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;

import io.reactivex.functions.Action;

/**
 * Rx action that runs one of two repository inserts for the captured station. Kind 0 selects
 * insertResultStationAction, and all other values select insertStationAction.
 */
public final class FavoriteStationAction implements Action {

    /**
     * Repository and station are fixed at construction, so every run acts on the same station.
     */
    public final FavoriteStationRepository repository;
    public final FavoriteStation station;
    public final int kind;

    public FavoriteStationAction(FavoriteStationRepository repository, FavoriteStation station, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.station = station;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.repository.insertResultStationAction(this.station);
                return;
            case 1:
            default:
                this.repository.insertStationAction(this.station);
                return;
        }
    }
}
