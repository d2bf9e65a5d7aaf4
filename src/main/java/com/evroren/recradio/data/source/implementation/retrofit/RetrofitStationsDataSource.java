/*
 * Provides the station list, station info and station history as RxJava Singles. Each call asks
 * ApiClient for a StationsApi service and returns that service's request. Nothing is sent until a
 * Single is subscribed; the request then carries the headers and error reporting that ApiClient's
 * interceptor adds. The source holds no state and is reached through a holder-based singleton.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.station.StationHistoryResponse;
import com.evroren.recradio.data.model.station.StationInfoResponse;
import com.evroren.recradio.data.model.stations.StationsResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.StationsApi;
import com.evroren.recradio.data.source.remote.IStationsRemoteDataSource;

import io.reactivex.Single;

public class RetrofitStationsDataSource implements IStationsRemoteDataSource {

    public static RetrofitStationsDataSource getInstance() {
        return RetrofitStationsDataSource.INSTANCE_HOLDER.INSTANCE;
    }

    @NonNull
    @Override
    public Single<StationHistoryResponse> getStationHistory(long stationId) {
        // Each getService call builds a new OkHttpClient and Retrofit from ApiClient's stored
        // builders, so every request shares the same interceptor and cookie jar. The adapter comes
        // from RxJava2CallAdapterFactory.create(), whose Singles run the HTTP call on the
        // subscribing thread, so the caller picks the scheduler.
        return ApiClient.getService(StationsApi.class)
                .getStationHistory(stationId);
    }

    @NonNull
    @Override
    public Single<StationInfoResponse> getStationInfo(long stationId) {
        return ApiClient.getService(StationsApi.class)
                .getStationInfo(stationId);
    }

    @NonNull
    @Override
    public Single<StationsResponse> getStations() {
        return ApiClient.getService(StationsApi.class)
                .getStations();
    }

    /**
     * The holder is initialized on first access, which creates the single instance.
     */
    public static class INSTANCE_HOLDER {
        public static final RetrofitStationsDataSource INSTANCE = new RetrofitStationsDataSource();

        private INSTANCE_HOLDER() {
        }
    }
}
