/*
 * Retrofit calls for the podcast catalogue: the whole list, or one podcast looked up by its id.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api

import com.evroren.recradio.data.model.podcast.PodcastResponse
import com.evroren.recradio.data.model.podcasts.PodcastsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface PodcastsApi {

    @GET("podcasts/")
    fun getPodcasts(): Single<PodcastsResponse>

    /**
     * The id fills the path, so podcast 42 is fetched from podcasts/42/.
     */
    @GET("podcasts/{id}/")
    fun getPodcast(@Path("id") podcastId: Long): Single<PodcastResponse>
}
