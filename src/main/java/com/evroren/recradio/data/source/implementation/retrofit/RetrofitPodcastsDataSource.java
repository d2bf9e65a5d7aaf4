/*
 * Fetches the podcast list and a single podcast from PodcastsApi through a lazily created
 * singleton. getPodcasts yields a PodcastsResponse whose result is the list. getPodcast yields a
 * PodcastResponse whose result holds that podcast's tracks.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.podcast.PodcastResponse;
import com.evroren.recradio.data.model.podcasts.PodcastsResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.PodcastsApi;

import io.reactivex.Single;

public class RetrofitPodcastsDataSource {

    public static RetrofitPodcastsDataSource getInstance() {
        return RetrofitPodcastsDataSource.INSTANCE_HOLDER.INSTANCE;
    }

    @NonNull
    public Single<PodcastsResponse> getPodcasts() {
        return ApiClient.getService(PodcastsApi.class).getPodcasts();
    }

    /**
     * The podcast with its tracks.
     */
    @NonNull
    public Single<PodcastResponse> getPodcast(long podcastId) {
        // podcastId is passed straight to the API call; no check is made here.
        return ApiClient.getService(PodcastsApi.class).getPodcast(podcastId);
    }

    public static class INSTANCE_HOLDER {
        public static final RetrofitPodcastsDataSource INSTANCE = new RetrofitPodcastsDataSource();

        private INSTANCE_HOLDER() {
        }
    }
}
