package com.evroren.recradio.data.source.local;

import com.evroren.recradio.data.model.station.Track;

import java.util.List;

/**
 * The play history of the station shown last, held in memory.
 */
public interface IStationHistoryLocalDataSource {

    void setHistory(List<Track> list);
}
