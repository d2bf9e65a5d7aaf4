package com.evroren.recradio.recycler.item.playlist.station;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.stations.Station;

/**
 * A station tile in the station grid.
 */
public class StationItem extends BaseStationItem {

    public StationItem(@NonNull Station station, @NonNull Listener listener) {
        super(station, listener);
    }
}
