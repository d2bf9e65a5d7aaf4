package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api

import com.evroren.recradio.data.model.general.GeneralResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PushApi {

    /**
     * Ties the push service's player id to the signed-in user.
     */
    @FormUrlEncoded
    @POST("user/push/")
    fun registerPlayerId(@Field("player_id") playerId: String): Single<GeneralResponse>
}
