/*
 * Receives a GeneralResponse from an Rx stream and hands it, with the station captured at
 * construction, to one of two repository completion methods. Kind 0 uses insertCompletion and
 * every other kind uses insertResultCompletion.
 */
package app.favorites.station;

import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;

import io.reactivex.functions.Consumer;

public final class FavoriteStationConsumer implements Consumer {

    public final FavoriteStationRepository repository;
    public final FavoriteStation station;
    public final int kind;

    public FavoriteStationConsumer(FavoriteStationRepository repository, FavoriteStation station, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.station = station;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FavoriteStation station = this.station;
                // The emitted value is cast without a check, so the stream feeding this consumer
                // must emit GeneralResponse objects, or accept throws ClassCastException.
                GeneralResponse response = (GeneralResponse) obj;
                this.repository.insertCompletion(station, response);
                return;
            default:
                FavoriteStation station2 = this.station;
                GeneralResponse response2 = (GeneralResponse) obj;
                this.repository.insertResultCompletion(station2, response2);
                return;
        }
    }
}
