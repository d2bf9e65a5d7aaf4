package com.evroren.recradio.recycler.holder.playlist.station;

import android.view.View;

import androidx.annotation.Nullable;

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.recycler.item.playlist.station.StationHorizontalListItem;

/**
 * Station tile in a horizontal list row. It shows the full title; the base class does the rest,
 * and its view binding serves this holder too.
 */
public class StationHorizontalListHolder extends BaseStationHolder<StationHorizontalListItem> {

    public StationHorizontalListHolder(View view) {
        super(view);
    }

    @Nullable
    @Override
    public String getTitle(@Nullable Station station) {
        return station == null ? null : station.getTitle();
    }
}
