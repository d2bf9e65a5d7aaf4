/*
 * Contract implemented by StationTagViewModel: tags are observed as LiveData and written only as a
 * whole list, or cleared.
 */
package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.StationTag;

import java.util.List;

/**
 * Locally cached station tags and genres.
 */
public interface IStationTagsLocalDataSource {

    LiveData<List<StationTag>> get();

    void replace(List<StationTag> stationTags);

    void deleteAll();
}
