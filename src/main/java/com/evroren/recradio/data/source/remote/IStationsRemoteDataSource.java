/*
 * Server contract for stations: the full list, plus history and info for one station by its id.
 * Each call answers once through a Single, which reports failure through onError instead of
 * throwing.
 */
package com.evroren.recradio.data.source.remote;

import com.evroren.recradio.data.model.station.StationHistoryResponse;
import com.evroren.recradio.data.model.station.StationInfoResponse;
import com.evroren.recradio.data.model.stations.StationsResponse;

import io.reactivex.Single;

/**
 * Stations from the server.
 */
public interface IStationsRemoteDataSource {

    Single<StationsResponse> getStations();

    Single<StationHistoryResponse> getStationHistory(long stationId);

    Single<StationInfoResponse> getStationInfo(long stationId);
}
