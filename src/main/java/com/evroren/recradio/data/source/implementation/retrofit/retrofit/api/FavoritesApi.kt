package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api

import com.evroren.recradio.data.model.favorites.SyncFavoritesResponse
import com.evroren.recradio.data.model.general.GeneralResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The signed-in user's favourites. kind is one of stations, tracks, podcasts, podcast_tracks; ids
 * go as repeated form fields (id=1&id=2).
 */
interface FavoritesApi {

    @FormUrlEncoded
    @POST("favorites/{kind}/add/")
    fun add(@Path("kind") kind: String, @Field("id") ids: List<Long>): Single<GeneralResponse>

    @FormUrlEncoded
    @POST("favorites/{kind}/remove/")
    fun remove(@Path("kind") kind: String, @Field("id") ids: List<Long>): Single<GeneralResponse>

    /**
     * What changed on the server since dateSync (all favourites when it is absent).
     */
    @GET("favorites/sync/")
    fun sync(@Query("date_sync") dateSync: String?): Single<SyncFavoritesResponse>
}
