/*
 * Runs one of two static StationRepository operations on a captured station list when the Rx
 * action fires. Kind 0 calls runUpdateOrders and any other kind calls runReplace, and each
 * receives the repository and the list.
 */
package app.station;

import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationRepository;

import io.reactivex.functions.Action;

import java.util.List;

public final class StationListAction implements Action {

    public final StationRepository repository;
    /**
     * Stored by reference, so run passes on the list as it stands at that time, including any
     * changes made after construction.
     */
    public final List stations;
    public final int kind;

    public StationListAction(StationRepository repository, List stations, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.stations = stations;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                StationRepository.runUpdateOrders(this.repository, this.stations);
                return;
            case 1:
            default:
                StationRepository.runReplace(this.repository, this.stations);
                return;
        }
    }
}
