package com.evroren.recradio.recycler.item.playlist.station;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.stations.Station;

/**
 * A station tile inside a horizontal list row.
 */
public class StationHorizontalListItem extends BaseStationItem {

    public StationHorizontalListItem(@NonNull Station station, @NonNull Listener listener) {
        super(station, listener);
    }
}
