package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api

import com.evroren.recradio.data.model.tracks.TrackCheckShowResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface TracksApi {

    /**
     * The body is a JSON array of track ids; the answer lists those the app must not show.
     */
    @POST("tracks/hidden/")
    fun getTracksToHide(@Body trackIds: List<Int>): Single<TrackCheckShowResponse>
}
