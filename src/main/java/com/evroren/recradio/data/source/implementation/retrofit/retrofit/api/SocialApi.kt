/*
 * Retrofit calls that attach or detach a social account; each posts form fields and emits the
 * server's general result.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api

import com.evroren.recradio.data.model.general.GeneralResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Linking a social account to the signed-in user.
 */
interface SocialApi {

    @FormUrlEncoded
    @POST("user/social/connect/")
    fun connect(
        @Field("type") type: String,
        @Field("token") token: String?,
        @Field("email") email: String?
    ): Single<GeneralResponse>

    @FormUrlEncoded
    @POST("user/social/connect/vk/")
    fun connectVk(
        @Field("code") code: String,
        @Field("device_id") deviceId: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("state") state: String
    ): Single<GeneralResponse>

    @FormUrlEncoded
    @POST("user/social/disconnect/")
    fun disconnect(@Field("type") type: String): Single<GeneralResponse>
}
