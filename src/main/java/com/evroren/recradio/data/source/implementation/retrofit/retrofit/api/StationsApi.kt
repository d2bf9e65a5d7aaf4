/*
 * Retrofit calls for radio stations: the full list, and for one station either its play history or
 * its info.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api

import com.evroren.recradio.data.model.station.StationHistoryResponse
import com.evroren.recradio.data.model.station.StationInfoResponse
import com.evroren.recradio.data.model.stations.StationsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Paths are relative to the API base URL (no leading slash).
 */
interface StationsApi {

    @GET("stations/")
    fun getStations(): Single<StationsResponse>

    /**
     * The station id fills the path, e.g. 7 gives stations/7/history/; getStationInfo does the
     * same with info/.
     */
    @GET("stations/{id}/history/")
    fun getStationHistory(@Path("id") stationId: Long): Single<StationHistoryResponse>

    @GET("stations/{id}/info/")
    fun getStationInfo(@Path("id") stationId: Long): Single<StationInfoResponse>
}
