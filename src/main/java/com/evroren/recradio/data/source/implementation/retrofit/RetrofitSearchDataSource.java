/*
 * Runs one server search through SearchApi from a lazily created singleton.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.search.SearchResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.SearchApi;

import io.reactivex.Single;

public class RetrofitSearchDataSource {

    public static RetrofitSearchDataSource getInstance() {
        return RetrofitSearchDataSource.INSTANCE_HOLDER.INSTANCE;
    }

    /**
     * Stations, podcasts and tracks matching the query.
     */
    @NonNull
    public Single<SearchResponse> search(@NonNull String query) {
        // The query goes out unchanged, with no trimming or length check, so an empty string is
        // sent as is. SearchResult turns any kind the server omits into an empty list.
        return ApiClient.getService(SearchApi.class).search(query);
    }

    public static class INSTANCE_HOLDER {
        public static final RetrofitSearchDataSource INSTANCE = new RetrofitSearchDataSource();

        private INSTANCE_HOLDER() {
        }
    }
}
