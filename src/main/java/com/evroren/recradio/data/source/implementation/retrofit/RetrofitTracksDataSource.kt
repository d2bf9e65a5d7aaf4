/*
 * Asks the server which of the given track IDs should be hidden, using TracksApi from ApiClient.
 * The Single sets no scheduler, so the caller picks the threads.
 */
package com.evroren.recradio.data.source.implementation.retrofit

import com.evroren.recradio.data.model.tracks.TrackCheckShowResponse
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.TracksApi
import com.evroren.recradio.data.source.remote.ITracksRemoteDataSource

import io.reactivex.Single

class RetrofitTracksDataSource : ITracksRemoteDataSource {
    override fun tracksToHide(trackIds: List<Int>): Single<TrackCheckShowResponse> =
        ApiClient.getService(
            TracksApi::class.java
        ).getTracksToHide(trackIds)

    companion object {
        // Shared instance, created when the companion object is initialized.
        val instance = RetrofitTracksDataSource()
    }
}
