/*
 * Declares one Retrofit GET call to stations/now/ returning a nullable MetaResponse.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api

import com.evroren.recradio.data.model.meta.MetaResponse
import retrofit2.http.GET

interface MetaApi {

    @GET("stations/now/")
    suspend fun getMeta(): MetaResponse?

}
