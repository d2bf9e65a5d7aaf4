/*
 * Posts batches of OldFavorite records to OldFavoritesMigrateApi, with one call for ordinary
 * tracks and one for podcast tracks. Both send the list as given, without splitting or filtering
 * it, and return the server's GeneralResponse.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.old.OldFavorite;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.OldFavoritesMigrateApi;

import io.reactivex.Single;

import java.util.List;

/**
 * Sends one batch of favourites from the old local database to the server.
 */
public class RetrofitOldFavoritesMigrateDataSource {

    /**
     * Returns the one shared instance, which the holder class creates.
     */
    public static RetrofitOldFavoritesMigrateDataSource getInstance() {
        return RetrofitOldFavoritesMigrateDataSource.INSTANCE_HOLDER.INSTANCE;
    }

    @NonNull
    public Single<GeneralResponse> migrateTracks(@NonNull List<OldFavorite> favorites) {
        return ApiClient.getService(OldFavoritesMigrateApi.class).migrateTracks(favorites);
    }

    @NonNull
    public Single<GeneralResponse> migratePodcastTracks(@NonNull List<OldFavorite> favorites) {
        // Both methods accept the same OldFavorite list, so callers must sort favourites by kind
        // before choosing the call.
        return ApiClient.getService(OldFavoritesMigrateApi.class).migratePodcastTracks(favorites);
    }

    public static class INSTANCE_HOLDER {
        public static final RetrofitOldFavoritesMigrateDataSource INSTANCE = new RetrofitOldFavoritesMigrateDataSource();

        private INSTANCE_HOLDER() {
        }
    }
}
