package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api

import com.evroren.recradio.data.model.advertisement.AdvertisementResponse
import io.reactivex.Single
import retrofit2.http.GET

interface AdvertisementApi {

    /**
     * The ad settings that AdController stores in ad.Preferences.
     */
    @GET("advertisement/")
    fun getAdvertisement(): Single<AdvertisementResponse>
}
