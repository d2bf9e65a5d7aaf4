package com.evroren.recradio.recycler.item.playlist.station;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;

/**
 * A station in a list; the subclasses pick how it is drawn.
 */
public abstract class BaseStationItem extends BasePlaylistUnitItem<Station> {

    public BaseStationItem(@NonNull Station station, @NonNull Listener listener) {
        super(station, listener);
    }
}
