/*
 * Registers the device's push player id with the server through PushApi, using a lazily created
 * singleton.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.PushApi;

import io.reactivex.Single;

public class RetrofitPushDataSource {

    public static RetrofitPushDataSource getInstance() {
        return RetrofitPushDataSource.INSTANCE_HOLDER.INSTANCE;
    }

    @NonNull
    public Single<GeneralResponse> registerPlayerId(@NonNull String playerId) {
        // playerId is sent as given and the reply is the generic GeneralResponse; each call sends
        // it again.
        return ApiClient.getService(PushApi.class).registerPlayerId(playerId);
    }

    public static class INSTANCE_HOLDER {
        public static final RetrofitPushDataSource INSTANCE = new RetrofitPushDataSource();

        private INSTANCE_HOLDER() {
        }
    }
}
